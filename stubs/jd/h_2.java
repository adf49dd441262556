// Stand-in for the Firebase database collection library's LLRBNode (obfuscated jd.h_2), with its
// Color (h_2.a_2) and NodeVisitor (h_2.b_2).
package jd;

import java.util.Comparator;

public interface h_2<K, V> {
    K getKey();

    V getValue();

    boolean isEmpty();

    /** left */
    h_2<K, V> a();

    /** right */
    h_2<K, V> g();

    /** min */
    h_2<K, V> i();

    /** max */
    h_2<K, V> h();

    /** inOrderTraversal */
    void d(b_2<K, V> visitor);

    /** insert: a new tree holding key with value. */
    h_2<K, V> b(K key, V value, Comparator<K> comparator);

    /** remove: a new tree without key. */
    h_2<K, V> c(K key, Comparator<K> comparator);

    /** copy with color and, where non-null, new children. */
    h_2<K, V> f(a_2 color, h_2<K, V> left, h_2<K, V> right);

    int size();

    enum a_2 {
        RED, BLACK
    }

    abstract class b_2<K, V> {
        public abstract void a(K key, V value);
    }
}
