// Stand-in for the Deferred-to-ListenableFuture adapter (obfuscated p2.b_2.a, "asListenableFuture"),
// built on AndroidX concurrent-futures.
package p2

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import java.util.concurrent.CancellationException

object b_2 {
    @OptIn(ExperimentalCoroutinesApi::class)
    fun <T> a(deferred: Deferred<T>): ListenableFuture<T> = CallbackToFutureAdapter.getFuture { completer ->
        completer.addCancellationListener({ deferred.cancel() }, { it.run() })
        deferred.invokeOnCompletion { cause ->
            when (cause) {
                null -> completer.set(deferred.getCompleted())
                is CancellationException -> completer.setCancelled()
                else -> completer.setException(cause)
            }
        }
        "Deferred.asListenableFuture"
    }
}
