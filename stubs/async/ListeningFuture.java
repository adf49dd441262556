// Stand-in for CameraX's ListenableFuture type as the obfuscated code names it (async.ListeningFuture).
package async;

import com.google.common.util.concurrent.ListenableFuture;

public interface ListeningFuture<V> extends ListenableFuture<V> {
}
