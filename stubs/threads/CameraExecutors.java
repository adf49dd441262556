// Stand-in for CameraX's CameraXExecutors as the obfuscated code names it (threads.CameraExecutors).
package threads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class CameraExecutors {
    private static scheduling.HandlerExecutor mainThread;

    private CameraExecutors() {
    }

    /** Runs each task at once on the calling thread. */
    public static Executor directExecutor() {
        return Runnable::run;
    }

    public static synchronized scheduling.HandlerExecutor mainThreadExecutor() {
        if (mainThread == null) {
            mainThread = new scheduling.HandlerExecutor(new Handler(Looper.getMainLooper()));
        }
        return mainThread;
    }
}
