/*
 * Implements the c_2 sorted-map operations over h_2 nodes ordered by the comparator b. Lookups
 * walk down from the root a comparing keys, while n and p obtain a new root from the node's own b
 * and c methods, recolour it black and wrap it in a fresh k_2. The nested a_2 builds a balanced
 * tree in a single pass from a key list and a value map, using a_3 to split the key count into
 * power-of-two chunks.
 */
package jd;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Immutable sorted map backed by a red-black tree.
 * <p/>
 * Insertion and deletion return a new map that shares nodes with the original
 * one. Iteration over keys is in the order of the key comparator.
 */
public final class k_2<K, V> extends c_2<K, V> {

	public final Comparator<K> b;
	public final h_2<K, V> a;

	public k_2(h_2<K, V> root, Comparator<K> comparator) {
		this.a = root;
		this.b = comparator;
	}

	@Override
	public boolean a(K key) {
		return r(key) != null;
	}

	@Override
	public V c(K key) {
		h_2<K, V> node = r(key);
		return node != null ? node.getValue() : null;
	}

	@Override
	public Comparator<K> d() {
		return b;
	}

	@Override
	public K f() {
		return a.i().getKey();
	}

	@Override
	public K g() {
		return a.h().getKey();
	}

	/**
	 * Returns the key just before key in comparator order: the rightmost node of its left subtree
	 * if there is one, otherwise the last ancestor where the search turned right, or null for the
	 * smallest key. Example: with 20 at the root over 10 and 30, i(30) has no left child and
	 * returns 20, while i(10) returns null. An absent key throws.
	 */
	@Override
	public K i(K key) {
		h_2<K, V> node = a;
		h_2<K, V> ancestor = null;
		h_2<K, V> sucessor = null;
		while (!node.isEmpty()) {
			int cmp = b.compare(key, node.getKey());
			if (cmp == 0) {
				if (!node.a().isEmpty()) {
					// Rightmost node of the left subtree
					h_2<K, V> predecessor = node.a();
					while (!predecessor.g().isEmpty()) {
						predecessor = predecessor.g();
					}
					return predecessor.getKey();
				} else if (sucessor != null) {
					return sucessor.getKey();
				} else {
					return null;
				}
			} else if (cmp < 0) {
				node = node.a();
			} else {
				ancestor = node;
				node = node.g();
				sucessor = ancestor;
			}
		}

		throw new IllegalArgumentException("Couldn't find predecessor key of non-present key: " + key);
	}

	@Override
	public boolean isEmpty() {
		return a.isEmpty();
	}

	@Override
	public Iterator<Map.Entry<K, V>> iterator() {
		return new d_2<K, V>(a, b, false);
	}

	@Override
	public Iterator<Map.Entry<K, V>> U() {
		return new d_2<K, V>(a, b, true);
	}

	@Override
	public void k(h_2.b_2<K, V> visitor) {
		this.a.d(visitor);
	}

	/**
	 * Goes through the root's b method and forces the resulting root black; this map itself is not
	 * changed.
	 */
	@Override
	public c_2<K, V> n(K key, V value) {
		h_2<K, V> newRoot = a.b(key, value, b).f(h_2.a_2.BLACK, null, null);
		return new k_2<K, V>(newRoot, b);
	}

	@Override
	public int size() {
		return a.size();
	}

	/**
	 * Iterative binary search from the root that returns the matching node or null; a and c rely
	 * on that null to report absence.
	 */
	public h_2<K, V> r(K key) {
		h_2<K, V> node = a;
		while (!node.isEmpty()) {
			int cmp = b.compare(key, node.getKey());
			if (cmp < 0) {
				node = node.a();
			} else if (cmp == 0) {
				return node;
			} else {
				node = node.g();
			}
		}
		return null;
	}

	/**
	 * Removing an absent key returns this same instance rather than a copy.
	 */
	@Override
	public c_2<K, V> p(K key) {
		if (!a(key)) {
			return this;
		}

		h_2<K, V> newRoot = a.c(key, b).f(h_2.a_2.BLACK, null, null);
		return new k_2<K, V>(newRoot, b);
	}


	/**
	 * Bottom-up builder: keys are read from a, values are looked up in b, and d and e are the
	 * first and last nodes of the spine chain.
	 */
	public static final class a_2<A, B, C> {
		public final List<A> a;
		public final Map<B, C> b;
		public final c_2.a_2.a_3<A, B> c;
		public j_2<A, C> d;
		public j_2<A, C> e;

		public a_2(final List keys, final Map values) {
			this.a = keys;
			this.b = values;
			this.c = c_2.a_2.a;
		}

		/**
		 * Sorts keysList in place, then turns each chunk, from largest to smallest, into one black
		 * spine node, or a black and a red node when the chunk's bit is set, taking keys from the
		 * end of the list. Example: six keys make two chunks of sizes 2 and 1, so the spine holds
		 * indexes 4, 2, 1 and 0, with index 4 as the root. An empty list yields no chunks, so the
		 * map wraps g_2.a.
		 */
		public static k_2 b(
				List keysList, Map valuesMap, final Comparator keyComparator) {
			final k_2.a_2 tree = new k_2.a_2(keysList, valuesMap);
			Collections.sort(keysList, keyComparator);

			final a_3 levelBits = new a_3(keysList.size());

			int keysCount = keysList.size();
			for (b_2 chunk : levelBits) {
				if (chunk.a) {
					tree.c(h_2.a_2.BLACK, chunk.b, keysCount - chunk.b);
				} else {
					tree.c(h_2.a_2.BLACK, chunk.b, keysCount - chunk.b);
					tree.c(h_2.a_2.RED, chunk.b, keysCount - chunk.b - chunk.b);
					keysCount -= chunk.b;
				}
				keysCount -= chunk.b;
			}
			return new k_2(tree.d != null ? tree.d : g_2.a, keyComparator);
		}

		/**
		 * Builds a perfect subtree of length keys starting at position, with the middle key on
		 * top; c always passes a power of two minus one, so both halves have equal length.
		 * Example: a(0, 3) puts index 1 over the leaves 0 and 2.
		 */
		public h_2<A, C> a(int position, int length) {
			if (length == 0) {
				return g_2.a;
			} else if (length == 1) {
				final A key = a.get(position);
				return new f<A, C>(key, d(key), null, null);
			} else {
				final int half = length / 2;
				final int mid = position + half;
				h_2<A, C> left = a(position, half);
				h_2<A, C> right = a(mid + 1, half);
				final A key = a.get(mid);
				return new f<A, C>(key, d(key), left, right);
			}
		}

		/**
		 * Makes one spine node from the key at leftoverKeys and places the perfect subtree of the
		 * level - 1 keys after it under that node. The first node becomes d, the result's root;
		 * each later node is attached to the previous tail with s.
		 */
		public void c(h_2.a_2 color, int level, int leftoverKeys) {
			final h_2<A, C> subtree = a(leftoverKeys + 1, level - 1);
			final A key = a.get(leftoverKeys);
			final j_2<A, C> parent;
			if (color == h_2.a_2.RED) {
				parent = new i_2<A, C>(key, d(key), null, subtree);
			} else {
				parent = new f<A, C>(key, d(key), null, subtree);
			}
			if (d == null) {
				d = parent;
				e = parent;
			} else {
				e.s(parent);
				e = parent;
			}
		}

		public C d(final A input) {
			return b.get(input);
		}

		/**
		 * Splits count + 1 in binary: b is the position of its highest set bit, and a keeps the
		 * bits below it. Example: six keys give 7, so b is 2 and a is 3, which yields chunks of
		 * size 2 and then 1, both with a false.
		 */
		public static final class a_3 implements Iterable<b_2> {

			public final long a;
			public final int b;

			public a_3(final int nodeCount) {
				final int dataAmount = nodeCount + 1;
				this.b = (int) Math.floor(Math.log(dataAmount) / Math.log(2));
				final int lastLevel = (int) Math.pow(2, b) - 1;
				this.a = dataAmount & lastLevel;
			}

			@Override
			public Iterator<b_2> iterator() {
				return new Iterator<b_2>() {
					public int level = b - 1;

					@Override
					public boolean hasNext() {
						return level >= 0;
					}

					@Override
					public b_2 next() {
						final long currentBit = a & 1 << level;
						final b_2 chunk = new b_2();
						chunk.a = currentBit == 0;
						chunk.b = (int) Math.pow(2, level);
						--level;
						return chunk;
					}

					@Override
					public void remove() {

					}
				};
			}
		}

		public static final class b_2 {
			public boolean a;
			public int b;
		}
	}
}
