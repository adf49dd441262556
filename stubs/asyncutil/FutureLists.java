// Stand-in for CameraX's Futures.successfulAsList as the obfuscated code names it (asyncutil.FutureLists).
package asyncutil;

import async.ListeningFuture;
import async.SettableListeningFuture;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.List;

public final class FutureLists {
    private FutureLists() {
    }

    /** A future that completes when every given future has completed (failures become null). */
    public static <V> ListeningFuture<List<V>> combine(List<? extends ListenableFuture<? extends V>> futures) {
        SettableListeningFuture<List<V>> result = new SettableListeningFuture<>();
        ListenableFuture<List<V>> all = Futures.successfulAsList(futures);
        all.addListener(() -> {
            try {
                result.set(all.get());
            } catch (Exception e) {
                result.setException(e);
            }
        }, MoreExecutors.directExecutor());
        return result;
    }
}
