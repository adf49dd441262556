// Stand-in for the ImmutableList that Play Billing bundles (library internals): A(x) / D(a, b, c) = of(...).
package cc;

import java.util.AbstractList;

public abstract class u_2<E> extends AbstractList<E> {
    public static <E> n0_2<E> A(E e1) {
        return new n0_2<E>(new Object[] {e1});
    }

    public static <E> n0_2<E> D(E e1, E e2, E e3) {
        return new n0_2<E>(new Object[] {e1, e2, e3});
    }
}
