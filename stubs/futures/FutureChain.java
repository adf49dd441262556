// Stand-in for CameraX's FutureChain as the obfuscated code names it (futures.FutureChain): a future that
// can be followed by further steps.
package futures;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class FutureChain<V> extends ForwardingListenableFuture<V> {
    private final ListenableFuture<V> delegate;

    private FutureChain(ListenableFuture<V> delegate) {
        this.delegate = delegate;
    }

    public static <V> FutureChain<V> from(ListenableFuture<V> future) {
        return new FutureChain<>(future);
    }

    @Override
    protected ListenableFuture<V> delegate() {
        return delegate;
    }

    /** transformAsync: once this future succeeds, the function's future gives the result. */
    public <T> FutureChain<T> transform(AsyncFunction<? super V, T> function, Executor executor) {
        return new FutureChain<>(com.google.common.util.concurrent.Futures.transformAsync(delegate, function, executor));
    }
}
