/*
 * Two-argument function interface, contravariant in its inputs and covariant in its result.
 */
package qg

public interface p_2<in P1, in P2, out R> : Function<R> {
    public operator fun invoke(p1: P1, p2: P2) : R
}
