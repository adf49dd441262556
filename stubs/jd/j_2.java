// Stand-in for the Firebase database collection library's LLRBValueNode (obfuscated jd.j_2): a
// persistent binary search tree node (insert and remove copy the path; no rebalancing here).
package jd;

import java.util.Comparator;

@SuppressWarnings("unchecked")
public abstract class j_2<K, V> implements h_2<K, V> {
    private final K key;
    private final V value;
    private h_2<K, V> left;
    private final h_2<K, V> right;

    public j_2(K key, V value, h_2<K, V> left, h_2<K, V> right) {
        this.key = key;
        this.value = value;
        this.left = left == null ? g_2.a : left;
        this.right = right == null ? g_2.a : right;
    }

    /** This node's color. */
    protected abstract h_2.a_2 color();

    private h_2<K, V> copy(K k, V v, h_2<K, V> l, h_2<K, V> r) {
        return color() == h_2.a_2.RED ? new i_2<K, V>(k, v, l, r) : new f<K, V>(k, v, l, r);
    }

    /** Sets the left child (used while building a tree). */
    public void s(h_2<K, V> newLeft) {
        this.left = newLeft;
    }

    @Override
    public K getKey() {
        return key;
    }

    @Override
    public V getValue() {
        return value;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public h_2<K, V> a() {
        return left;
    }

    @Override
    public h_2<K, V> g() {
        return right;
    }

    @Override
    public h_2<K, V> i() {
        return left.isEmpty() ? this : left.i();
    }

    @Override
    public h_2<K, V> h() {
        return right.isEmpty() ? this : right.h();
    }

    @Override
    public void d(h_2.b_2<K, V> visitor) {
        left.d(visitor);
        visitor.a(key, value);
        right.d(visitor);
    }

    @Override
    public h_2<K, V> b(K k, V v, Comparator<K> comparator) {
        int cmp = comparator.compare(k, key);
        if (cmp < 0) return copy(key, value, left.b(k, v, comparator), right);
        if (cmp > 0) return copy(key, value, left, right.b(k, v, comparator));
        return copy(k, v, left, right);
    }

    @Override
    public h_2<K, V> c(K k, Comparator<K> comparator) {
        int cmp = comparator.compare(k, key);
        if (cmp < 0) return copy(key, value, left.c(k, comparator), right);
        if (cmp > 0) return copy(key, value, left, right.c(k, comparator));
        if (left.isEmpty()) return right;
        if (right.isEmpty()) return left;
        h_2<K, V> min = right.i();
        return copy(min.getKey(), min.getValue(), left, right.c(min.getKey(), comparator));
    }

    @Override
    public h_2<K, V> f(h_2.a_2 newColor, h_2<K, V> newLeft, h_2<K, V> newRight) {
        h_2<K, V> l = newLeft == null ? left : newLeft;
        h_2<K, V> r = newRight == null ? right : newRight;
        return newColor == h_2.a_2.RED ? new i_2<K, V>(key, value, l, r) : new f<K, V>(key, value, l, r);
    }

    @Override
    public int size() {
        // Recounts the whole subtree on every call; the library's black nodes keep the count once
        // it is computed.
        return left.size() + 1 + right.size();
    }
}
