/*
 * Comparator that orders two objects by casting the first to Comparable and calling compareTo on
 * the second; a is the shared instance.
 */
package jd;

import java.util.Comparator;

public final class l_2<A extends Comparable<A>> implements Comparator {
	public static final l_2 a = new l_2();

	@Override
	public int compare(Object first, Object second) {
		return ((Comparable) first).compareTo((Comparable) second);
	}
}
