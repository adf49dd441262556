/*
 * Pairs an index, always set by the only constructor, with a count starting at zero.
 */
package app.callbacks;

// Per-index counters state holder.
public final class IndexCounter {
    public int index = -1;
    public int count;

    public IndexCounter(int index) {
        this.index = index;
        this.count = 0;
    }
}
