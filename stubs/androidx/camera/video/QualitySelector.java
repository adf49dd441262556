// Stand-in for CameraX video's QualitySelector: one wanted quality; LOWEST/HIGHEST resolve against a
// camera's supported list.
package androidx.camera.video;

import androidx.camera.core.CameraInfo;

import java.util.ArrayList;
import java.util.List;

public final class QualitySelector {
    private final Quality quality;

    private QualitySelector(Quality quality) {
        this.quality = quality;
    }

    public static QualitySelector from(Quality quality) {
        if (quality == null) {
            throw new NullPointerException("quality cannot be null");
        }
        return new QualitySelector(quality);
    }

    /** The qualities the camera supports, highest first. */
    public static List<Quality> getSupportedQualities(CameraInfo cameraInfo) {
        return new ArrayList<>(cameraInfo.getSupportedQualities());
    }

    public static boolean isQualitySupported(CameraInfo cameraInfo, Quality quality) {
        return cameraInfo.getSupportedQualities().contains(quality);
    }

    public Quality getQuality() {
        return quality;
    }

    /** The quality to record with on the given camera; null if it supports none that fits. */
    public Quality resolve(CameraInfo cameraInfo) {
        List<Quality> supported = cameraInfo.getSupportedQualities();
        if (supported.isEmpty()) {
            return null;
        }
        if (quality == Quality.HIGHEST) {
            return supported.get(0);
        }
        if (quality == Quality.LOWEST) {
            return supported.get(supported.size() - 1);
        }
        return supported.contains(quality) ? quality : null;
    }
}
