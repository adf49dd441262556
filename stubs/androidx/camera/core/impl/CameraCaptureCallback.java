// Stand-in for CameraX's CameraCaptureCallback: told when a capture request completes or is cancelled.
package androidx.camera.core.impl;

public abstract class CameraCaptureCallback {
    public void onCaptureCompleted(Object result) {
    }

    public void onCaptureCancelled() {
    }
}
