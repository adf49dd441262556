// Stand-in for kotlinx-coroutines' Dispatchers holder (obfuscated eh.n_2): a is Dispatchers.Default.
package eh

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

object n_2 {
    @JvmField
    val a: CoroutineContext = Dispatchers.Default
}
