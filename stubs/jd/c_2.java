// Stand-in for the Firebase database collection library's ImmutableSortedMap (obfuscated jd.c_2)
// and its KeyTranslator (c_2.a_2.a_3, with the identity translator c_2.a_2.a).
package jd;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;

public abstract class c_2<K, V> implements Iterable<Map.Entry<K, V>> {
    /** containsKey */
    public abstract boolean a(K key);

    /** get */
    public abstract V c(K key);

    /** getComparator */
    public abstract Comparator<K> d();

    /** getMinKey */
    public abstract K f();

    /** getMaxKey */
    public abstract K g();

    /** getPredecessorKey */
    public abstract K i(K key);

    public abstract boolean isEmpty();

    @Override
    public abstract Iterator<Map.Entry<K, V>> iterator();

    /** reverseIterator */
    public abstract Iterator<Map.Entry<K, V>> U();

    /** inOrderTraversal */
    public abstract void k(h_2.b_2<K, V> visitor);

    /** insert */
    public abstract c_2<K, V> n(K key, V value);

    public abstract int size();

    /** remove */
    public abstract c_2<K, V> p(K key);

    public static final class a_2 {
        @SuppressWarnings("rawtypes")
        public static final a_3 a = key -> key;

        public interface a_3<A, B> {
            B translate(A key);
        }
    }
}
