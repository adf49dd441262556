// Stand-in for the Firebase database collection library's LLRBEmptyNode (obfuscated jd.g_2): the
// shared empty tree (a).
package jd;

import java.util.Comparator;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class g_2<K, V> implements h_2<K, V> {
    public static final g_2 a = new g_2();

    private g_2() {
    }

    @Override
    public K getKey() {
        return null;
    }

    @Override
    public V getValue() {
        return null;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public h_2<K, V> a() {
        return this;
    }

    @Override
    public h_2<K, V> g() {
        return this;
    }

    @Override
    public h_2<K, V> i() {
        return this;
    }

    @Override
    public h_2<K, V> h() {
        return this;
    }

    @Override
    public void d(h_2.b_2<K, V> visitor) {
    }

    @Override
    public h_2<K, V> b(K key, V value, Comparator<K> comparator) {
        return new i_2<K, V>(key, value, null, null);
    }

    @Override
    public h_2<K, V> c(K key, Comparator<K> comparator) {
        return this;
    }

    @Override
    public h_2<K, V> f(h_2.a_2 color, h_2<K, V> left, h_2<K, V> right) {
        return this;
    }

    @Override
    public int size() {
        return 0;
    }
}
