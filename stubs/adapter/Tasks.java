// Stand-in for AndroidX concurrent-futures' CallbackToFutureAdapter as the obfuscated camera code names it
// (adapter.Tasks): a Resolver is handed a Completer that completes one future.
package adapter;

import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.Executor;

public final class Tasks {
    private Tasks() {
    }

    public interface Resolver {
        /** Attaches the completer; returns a tag describing the operation. */
        Object attachCompleter(Completer completer);
    }

    /**
     * Unlike the AndroidX Completer, dropping this one without completing it never fails the
     * future; the future simply stays pending.
     */
    public static final class Completer {
        public final SettableFuture<Object> future = SettableFuture.create();

        public boolean set(Object value) {
            return future.set(value);
        }

        public boolean setException(Throwable error) {
            return future.setException(error);
        }

        public boolean setCancelled() {
            return future.cancel(false);
        }

        /** addCancellationListener: runs the listener on the executor if the future is cancelled. */
        public void addListener(Runnable listener, Executor executor) {
            future.addListener(() -> {
                if (future.isCancelled()) {
                    executor.execute(listener);
                }
            }, Runnable::run);
        }
    }
}
