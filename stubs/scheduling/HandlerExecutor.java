// Stand-in for CameraX's HandlerScheduledExecutorService as the obfuscated code names it
// (scheduling.HandlerExecutor): runs tasks on a Handler's thread.
package scheduling;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    private final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable task) {
        // A refused post is ignored here; CameraX throws RejectedExecutionException.
        handler.post(task);
    }
}
