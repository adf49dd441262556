// Stand-in for CameraX's CameraX instance as the obfuscated code names it (core.CameraRuntime): its
// executor and the future of its initialization.
package core;

import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.Executor;

public final class CameraRuntime {
    public final Executor executor;
    /** Completed once initialization has finished. */
    public final SettableFuture<Void> initFuture = SettableFuture.create();

    public CameraRuntime(Executor executor) {
        this.executor = executor;
    }
}
