// Stand-in for the app's obfuscated copy of ExoPlayer's HeartRating (p6.k0_2).
package p6;

public final class k0_2 extends h1_2 {
    /** FIELD_RATED */
    public static final String e = Integer.toString(1, Character.MAX_RADIX);
    /** FIELD_IS_HEART */
    public static final String n = Integer.toString(2, Character.MAX_RADIX);

    public final boolean rated;
    public final boolean isHeart;

    /** Unrated. */
    public k0_2() {
        rated = false;
        isHeart = false;
    }

    public k0_2(boolean isHeart) {
        rated = true;
        this.isHeart = isHeart;
    }
}
