/*
 * Static helpers: one throws an IllegalArgumentException without a message when its condition is
 * false, and the other returns an executor that runs tasks synchronously.
 */
package tracking;

import java.util.concurrent.Executor;

/** Small helpers of the camera code: a precondition check and a direct executor. */
public final class CameraUtils {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** Runs each task at once on the calling thread. */
    public static Executor getExecutor() {
        return Runnable::run;
    }
}
