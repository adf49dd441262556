// Stand-in for Guava's ListenableFuture as the obfuscated camera code names it (concurrent.AsyncResult).
package concurrent;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncResult<V> extends ListenableFuture<V> {
}
