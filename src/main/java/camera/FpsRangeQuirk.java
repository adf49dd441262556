package camera;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.Quirk;

import compat.CharacteristicsProvider;

/**
 * Picks the available target fps range whose upper bound is 30 fps and whose lower bound
 * is the smallest.
 */
public final class FpsRangeQuirk implements Quirk {
    public final Range<Integer> fpsRange;

    public FpsRangeQuirk(@NonNull CharacteristicsProvider characteristicsProvider) {
        Range<Integer> bestRange = null;
        Range<Integer>[] availableTargetFpsRanges =
                characteristicsProvider.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);

        if (availableTargetFpsRanges != null && availableTargetFpsRanges.length != 0) {

            // Bounds of 1000 or more are divided by 1000, so (15000, 30000) becomes (15, 30).
            // Smaller values pass through unchanged.
            for (Range<Integer> range : availableTargetFpsRanges) {
                // Values of 1000 and above are scaled down to fps.
                Range<Integer> newRange = new Range<>(
                        range.getLower() >= 1000 ? range.getLower() / 1000 : range.getLower(),
                        range.getUpper() >= 1000 ? range.getUpper() / 1000 : range.getUpper());

                // Only ranges ending at exactly 30 qualify. The lowest lower bound wins, and on a
                // tie the first one found is kept.
                if (newRange.getUpper() == 30
                        && (bestRange == null
                        || (newRange.getLower() < bestRange.getLower()))) {
                    bestRange = newRange;
                }
            }
        }
        // Null when the array is null, empty, or has no range ending at 30.
        fpsRange = bestRange;
    }
}
