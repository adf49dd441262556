// Stand-in for the Firebase database collection library's ImmutableSortedMapIterator (obfuscated
// jd.d_2): walks a tree in key order, or in reverse.
package jd;

import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public final class d_2<K, V> implements Iterator<Map.Entry<K, V>> {
    private final ArrayDeque<h_2<K, V>> stack = new ArrayDeque<>();
    private final boolean reverse;

    /**
     * The comparator is never used: iteration always starts at the smallest key, or the largest
     * when reverse, while the library's iterator can also start at a given key.
     */
    public d_2(h_2<K, V> root, Comparator<K> comparator, boolean reverse) {
        this.reverse = reverse;
        pushEdge(root);
    }

    private void pushEdge(h_2<K, V> node) {
        while (!node.isEmpty()) {
            stack.push(node);
            node = reverse ? node.g() : node.a();
        }
    }

    @Override
    public boolean hasNext() {
        return !stack.isEmpty();
    }

    @Override
    public Map.Entry<K, V> next() {
        if (stack.isEmpty()) throw new NoSuchElementException();
        h_2<K, V> node = stack.pop();
        pushEdge(reverse ? node.a() : node.g());
        return new AbstractMap.SimpleImmutableEntry<>(node.getKey(), node.getValue());
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove");
    }
}
