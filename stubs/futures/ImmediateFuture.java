// Stand-in for CameraX's ImmediateFuture as the obfuscated code names it (futures.ImmediateFuture): a future
// complete from the start.
package futures;

import com.google.common.util.concurrent.AbstractFuture;

public final class ImmediateFuture {
    private ImmediateFuture() {
    }

    /** A future failed with the given error. */
    public static final class Failed<T> extends AbstractFuture<T> {
        public Failed(Throwable error) {
            setException(error);
        }
    }
}
