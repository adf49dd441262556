// Stand-in for kotlinx-coroutines' async builder (obfuscated rg.e_2.e).
package rg

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

object e_2 {
    fun <T> e(scope: CoroutineScope, block: suspend CoroutineScope.() -> T): Deferred<T> =
        scope.async(block = block)
}
