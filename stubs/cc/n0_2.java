// Stand-in for the array-backed ImmutableList that Play Billing bundles (library internals).
package cc;

public final class n0_2<E> extends u_2<E> {
    private final Object[] items;

    n0_2(Object[] items) {
        for (Object item : items) {
            if (item == null) {
                throw new NullPointerException("null element");
            }
        }
        this.items = items;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
