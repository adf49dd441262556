// Stand-in for the Deferred.asListenableFuture completion handler as the obfuscated code names it
// (listenable.CompletionForwarder): the job's outcome completes the completer.
package listenable;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Deferred;

public final class CompletionForwarder implements Function1<Throwable, Unit> {
    public final adapter.Tasks.Completer completer;
    public final Deferred<?> job;

    public CompletionForwarder(adapter.Tasks.Completer completer, Deferred<?> job) {
        this.completer = completer;
        this.job = job;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (cause == null) {
            completer.set(job.getCompleted());
        } else if (cause instanceof CancellationException) {
            completer.setCancelled();
        } else {
            completer.setException(cause);
        }
        return Unit.INSTANCE;
    }
}
