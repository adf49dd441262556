/*
 * Watches capture results until one reports the requested autofocus mode and is newer than a given
 * timestamp, then completes the camera control's pending focus future.
 */
package app.camera;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import futures.FutureAdapter;

public final class AfModeResultMatcher implements CaptureResultHelper.ResultMatcher {
    public final CameraControlImpl control;
    public final int afMode;
    public final long timestamp;

    public AfModeResultMatcher(int afMode, long timestamp, CameraControlImpl control) {
        this.control = control;
        this.afMode = afMode;
        this.timestamp = timestamp;
    }

    /**
     * Returns true only when both checks pass; a result with the right mode that is not newer than
     * timestamp returns false and leaves the completer untouched.
     */
    @Override
    public final boolean matches(TotalCaptureResult result) {
        CameraControlImpl control = this.control;
        control.getClass();
        boolean matched;
        if (result.get(CaptureResult.CONTROL_AF_MODE).intValue() == this.afMode && CaptureResultHelper.isNewerThan(result, this.timestamp)) {
            // complete the pending focus request once, then drop it
            FutureAdapter.Completer<Void> completer = control.focusCompleter;
            if (completer != null) {
                completer.set(null);
                control.focusCompleter = null;
            }
            matched = true;
        } else {
            matched = false;
        }
        return matched;
    }
}
