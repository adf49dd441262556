package app.util;

import android.util.Rational;

import tracking.CameraUtils;

import java.util.Comparator;

/**
 * A class for storing and comparing different aspect ratios.
 */

public final class AspectRatios {
  public static final Rational FOUR_THIRDS = new Rational(4, 3);
  public static final Rational THREE_QUARTERS = new Rational(3, 4);
  public static final Rational SIXTEEN_NINTHS = new Rational(16, 9);
  public static final Rational NINE_SIXTEENTHS = new Rational(9, 16);

  /**
   * Check if a dimension matches a different dimension, given a ratio
   *
   * @param value The value that should be scaled
   * @param multiple The value to compare against, a multiple of 16
   * @param ratio The aspect ratio between this dimension and the other
   * @return Checks if the scaled value is within 16 of the other dimension
   */
  public static boolean matchesDimension(int value, int multiple, Rational ratio) {
    // Callers must pass a multiple of 16.
    CameraUtils.checkArgument(multiple % 16 == 0);

    // Dividing as double keeps the fraction; 1080 at 16/9 gives 1920.0.
    double scaledValue = value * ratio.getNumerator() / (double) ratio.getDenominator();
    // Both bounds are strict and the lower is clamped at 0: for 1920 a match lies strictly between
    // 1904 and 1936, and for 16 any positive value below 32 matches.
    return scaledValue > Math.max(0, multiple - 16) && scaledValue < multiple + 16;
  }

  /**
   * Orders ratios by their distance to the target ratio.
   */
  public static final class RatioDistanceComparator implements Comparator<Rational> {
    public final Rational target;

    public RatioDistanceComparator(final Rational target) {
      this.target = target;
    }

    @Override
    public int compare(Rational o1, Rational o2) {
      // Closer ratios sort first; for target 4/3, 16/9 (off 0.44) precedes 3/4 (off 0.58). Unequal
      // ratios at the same float distance compare as 0.
      return o1.equals(o2)
          ? 0
          : (int) Math.signum(Math.abs(o1.floatValue() - target.floatValue()) -
              Math.abs(o2.floatValue() - target.floatValue()));
    }
  }
}
