// Stand-in for CameraX camera2's Camera2CameraControlImpl / FocusMeteringControl state
// (app.camera.CameraControlImpl): its executor and the pending focus completer.
package app.camera;

import android.os.Handler;
import android.os.Looper;

import futures.FutureAdapter;

import java.util.concurrent.Executor;

public class CameraControlImpl {
    public final Executor executor;
    public FutureAdapter.Completer<Void> focusCompleter;

    public CameraControlImpl() {
        Handler handler = new Handler(Looper.getMainLooper());
        executor = handler::post;
    }
}
