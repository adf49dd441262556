// Stand-in for androidx CallbackToFutureAdapter as the obfuscated camera code names it
// (futures.FutureAdapter): a Resolver gets a Completer that completes the future.
package futures;

import com.google.common.util.concurrent.SettableFuture;

public final class FutureAdapter {
    private FutureAdapter() {
    }

    public interface Resolver {
        Object startFocusAndMetering(Completer completer);
    }

    /**
     * Lacks setException and setCancelled of CallbackToFutureAdapter.Completer.
     */
    public static final class Completer<T> {
        public final SettableFuture<T> future = SettableFuture.create();

        public boolean set(T value) {
            return future.set(value);
        }
    }
}
