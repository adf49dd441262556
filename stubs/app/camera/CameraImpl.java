// Stand-in for CameraX camera2's Camera2CameraImpl (app.camera.CameraImpl): the members the merged
// lambdas call (use-case attach state, closing sessions, release).
package app.camera;

import android.util.Log;

import androidx.camera.core.impl.c2_2;

import async.ListeningFuture;
import async.SettableListeningFuture;

import java.util.LinkedHashMap;
import java.util.Map;

public class CameraImpl {
    public final c2_2 attachState = new c2_2();
    public final Map<UseCase, ListeningFuture<Void>> closingSessions = new LinkedHashMap<>();
    public int sessionConfigUpdates;

    public void debugLog(String message, Throwable error) {
        Log.d("Camera2CameraImpl", message, error);
    }

    /** Rebuilds the capture session config from the active use cases. */
    public void updateSessionConfig() {
        sessionConfigUpdates++;
    }

    /** Releases a use case's session; done at once on the stand-in device. */
    public ListeningFuture<Void> release(UseCase useCase) {
        SettableListeningFuture<Void> done = new SettableListeningFuture<>();
        done.set(null);
        return done;
    }
}
