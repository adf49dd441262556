// Stand-in for the app's obfuscated copy of ExoPlayer's StarRating (p6.n1_2).
package p6;

import com.google.android.exoplayer2.util.Assertions;

public final class n1_2 extends h1_2 {
    /** FIELD_MAX_STARS */
    public static final String e = Integer.toString(1, Character.MAX_RADIX);
    /** FIELD_STAR_RATING */
    public static final String n = Integer.toString(2, Character.MAX_RADIX);

    public final int maxStars;
    /** The star rating, or -1 when unrated. */
    public final float starRating;

    /** Unrated, out of maxStars. */
    public n1_2(int maxStars) {
        Assertions.checkArgument(maxStars > 0);
        this.maxStars = maxStars;
        this.starRating = -1.0F;
    }

    public n1_2(int maxStars, float starRating) {
        Assertions.checkArgument(maxStars > 0);
        Assertions.checkArgument(starRating >= 0.0F && starRating <= maxStars);
        this.maxStars = maxStars;
        this.starRating = starRating;
    }
}
