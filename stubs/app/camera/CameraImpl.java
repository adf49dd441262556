// Stand-in for CameraX camera2's Camera2CameraImpl (app.camera.CameraImpl): the members the merged
// lambdas call (use-case attach state, closing sessions, release).
package app.camera;

import android.util.Log;

import androidx.camera.core.impl.c2_2;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.LinkedHashMap;
import java.util.Map;

public class CameraImpl {
    public final c2_2 attachState = new c2_2();
    public final Map<UseCase, ListenableFuture<Void>> closingSessions = new LinkedHashMap<>();
    public int sessionConfigUpdates;

    public void debugLog(String message, Throwable error) {
        Log.d("Camera2CameraImpl", message, error);
    }

    /** Rebuilds the capture session config from the active use cases. */
    public void updateSessionConfig() {
        // Only counts the call in this stub; nothing is rebuilt.
        sessionConfigUpdates++;
    }

    /** Releases a use case's session; done at once on the stand-in device. */
    public ListenableFuture<Void> release(UseCase useCase) {
        // Completes at once and ignores the use case.
        return Futures.immediateFuture(null);
    }
}
