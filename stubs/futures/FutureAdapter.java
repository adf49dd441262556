// Stand-in for androidx CallbackToFutureAdapter as the obfuscated camera code names it
// (futures.FutureAdapter): a Resolver gets a Completer that completes the future.
package futures;

import async.SettableListeningFuture;

public final class FutureAdapter {
    private FutureAdapter() {
    }

    public interface Resolver {
        Object startFocusAndMetering(Completer completer);
    }

    public static final class Completer<T> {
        public final SettableListeningFuture<T> future = new SettableListeningFuture<>();

        public boolean set(T value) {
            return future.set(value);
        }
    }
}
