// Stand-in for the app's obfuscated copy of ExoPlayer's PercentageRating (p6.a1_2).
package p6;

import com.google.android.exoplayer2.util.Assertions;

public final class a1_2 extends h1_2 {
    /** FIELD_PERCENT */
    public static final String d = Integer.toString(1, Character.MAX_RADIX);

    /** The percentage, or -1 when unrated. */
    public final float percent;

    /** Unrated. */
    public a1_2() {
        percent = -1.0F;
    }

    public a1_2(float percent) {
        Assertions.checkArgument(percent >= 0.0F && percent <= 100.0F);
        this.percent = percent;
    }
}
