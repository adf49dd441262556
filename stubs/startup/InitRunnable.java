// Stand-in for CameraX's initAndRetryRecursively task as the obfuscated code names it (startup.InitRunnable).
// There is no camera hardware to set up here: the task marks the runtime initialized and completes.
package startup;

import android.content.Context;
import android.os.SystemClock;

import java.util.concurrent.Executor;

public final class InitRunnable implements Runnable {
    public final core.CameraRuntime runtime;
    public final Context context;
    public final Executor executor;
    public final adapter.Tasks.Completer completer;
    public final long startTime;
    public final int attempt;

    public InitRunnable(core.CameraRuntime runtime, Context context, Executor executor,
            adapter.Tasks.Completer completer, long startTime, int attempt) {
        this.runtime = runtime;
        this.context = context;
        this.executor = executor;
        this.completer = completer;
        this.startTime = startTime;
        this.attempt = attempt;
    }

    @Override
    public void run() {
        core.Logger.debug("CameraX", "initialized in " + (SystemClock.elapsedRealtime() - startTime)
                + " ms, attempt " + attempt);
        // Context and executor go unused and no attempt fails or retries, unlike CameraX, which
        // builds the camera factory and reschedules on failure.
        runtime.initFuture.set(null);
        completer.set(null);
    }
}
