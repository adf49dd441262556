// Stand-in for the Firebase database collection library's LLRBRedValueNode (obfuscated jd.i_2).
package jd;

public final class i_2<K, V> extends j_2<K, V> {
    public i_2(K key, V value, h_2<K, V> left, h_2<K, V> right) {
        super(key, value, left, right);
    }

    @Override
    protected h_2.a_2 color() {
        return h_2.a_2.RED;
    }
}
