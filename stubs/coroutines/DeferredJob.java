// Stand-in for kotlinx.coroutines' Deferred as the obfuscated code names it (coroutines.DeferredJob): a
// wrapper of a Deferred.
package coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Deferred;

public final class DeferredJob {
    public final Deferred<?> deferred;

    public DeferredJob(Deferred<?> deferred) {
        this.deferred = deferred;
    }

    /** Runs the handler once the job completes, with its failure cause or null. */
    public void invokeOnCompletion(Function1<? super Throwable, Unit> handler) {
        deferred.invokeOnCompletion(handler);
    }
}
