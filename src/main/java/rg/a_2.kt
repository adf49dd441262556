package rg

/**
 * Yields array elements in index order; b holds the next index to return.
 */
class a_2<T>(val a: Array<T>) : Iterator<T> {
    var b = 0
    override fun hasNext(): Boolean = b < a.size

    override fun next(): T {
        try {
            return a[b++]
        }catch (e : ArrayIndexOutOfBoundsException){
            // Restore the position so a failed call does not move past the end
            b--
            throw NoSuchElementException(e.message)
        }
    }
}
