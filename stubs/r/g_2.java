// Stand-in for CameraX camera2's CameraCaptureSession callback forwarding (obfuscated r.g_2).
package r;

import android.hardware.camera2.CameraCaptureSession;

public final class g_2 {
    private g_2() {
    }

    /** Holds the wrapped capture callback. */
    public static final class b_2 {
        public final CameraCaptureSession.CaptureCallback a;

        public b_2(CameraCaptureSession.CaptureCallback callback) {
            this.a = callback;
        }
    }
}
