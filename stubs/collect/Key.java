// Stand-in for a Guava Ordering as the obfuscated code names it (collect.Key): a comparison key of values.
package collect;

public final class Key<T> {
}
