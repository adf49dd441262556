/*
 * Generic no-argument function type whose single method c yields the result.
 */
package qg

public interface a_2<out R> : Function<R> {
    public fun c(): R
}
