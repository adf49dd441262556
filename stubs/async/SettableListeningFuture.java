// Stand-in helper for CameraX internals: a ListeningFuture completed by set / setException.
package async;

import com.google.common.util.concurrent.AbstractFuture;

public final class SettableListeningFuture<V> extends AbstractFuture<V> implements ListeningFuture<V> {
    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
