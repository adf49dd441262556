// Stand-in for kotlinx-coroutines' CoroutineScope(context) factory (obfuscated zg.b0_2).
package zg

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

object b0_2 {
    fun a(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
