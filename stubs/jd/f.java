// Stand-in for the Firebase database collection library's LLRBBlackValueNode (obfuscated jd.f).
package jd;

public final class f<K, V> extends j_2<K, V> {
    public f(K key, V value, h_2<K, V> left, h_2<K, V> right) {
        super(key, value, left, right);
    }

    @Override
    protected h_2.a_2 color() {
        return h_2.a_2.BLACK;
    }
}
