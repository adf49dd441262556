/*
 * Wraps a topics request in a ListenableFuture by running it asynchronously on the default
 * dispatcher.
 */
package r2

import com.google.common.util.concurrent.ListenableFuture

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import t2.f

abstract class TopicsManagerFutures {

    class Api33Ext4JavaImpl(manager: f) : TopicsManagerFutures() {
        val a: android.support.v4.media.a_2 = manager

        fun getTopicsAsync(request: t2.a_2): ListenableFuture<t2.b_2> {
            // Each call makes a new scope, so no parent job can cancel the work.
            return p2.b_2.a(CoroutineScope(Dispatchers.Default).async {
                this@Api33Ext4JavaImpl.a.o(request)
            })
        }
    }
}
