// Stand-in for the app's obfuscated copy of ExoPlayer's ThumbRating (p6.p1_2).
package p6;

public final class p1_2 extends h1_2 {
    /** FIELD_RATED */
    public static final String e = Integer.toString(1, Character.MAX_RADIX);
    /** FIELD_IS_THUMBS_UP */
    public static final String n = Integer.toString(2, Character.MAX_RADIX);

    public final boolean rated;
    public final boolean isThumbsUp;

    /** Unrated. */
    public p1_2() {
        rated = false;
        isThumbsUp = false;
    }

    public p1_2(boolean isThumbsUp) {
        rated = true;
        this.isThumbsUp = isThumbsUp;
    }
}
