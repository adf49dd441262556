// Stand-in for CameraX camera2's Camera2CameraImpl as TaskRunnable names it (app.camera.CameraController).
package app.camera;

import android.util.Log;

import androidx.camera.core.impl.c2_2;

public class CameraController {
    public final c2_2 useCaseStates = new c2_2();
    public int sessionUpdates;

    public void debugLog(String message, Throwable error) {
        Log.d("Camera2CameraImpl", message, error);
    }

    /** Rebuilds the capture session from the use-case states. */
    public void updateSession() {
        // Only counts the call in this stub; no capture session is rebuilt.
        sessionUpdates++;
    }
}
