// Stand-in for CameraX camera2's capture-result helpers (app.camera.CaptureResultHelper).
package app.camera;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

public final class CaptureResultHelper {
    private CaptureResultHelper() {
    }

    /** A listener that looks for one capture result; true ends the wait. */
    public interface ResultMatcher {
        boolean matches(TotalCaptureResult result);
    }

    /** Whether the result was captured after the given sensor timestamp. */
    public static boolean isNewerThan(TotalCaptureResult result, long timestamp) {
        Long sensorTimestamp = result.get(CaptureResult.SENSOR_TIMESTAMP);
        return sensorTimestamp != null && sensorTimestamp > timestamp;
    }
}
