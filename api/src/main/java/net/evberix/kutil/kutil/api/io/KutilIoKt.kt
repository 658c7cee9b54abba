/*
 * Drains a channel in a new coroutine launched on the given context, calling func for each value
 * until the channel closes, while the caller returns at once.
 */
@file:JvmName("KutilIoKt")

package net.evberix.kutil.kutil.api.io

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

inline fun <T> Channel<T>.dispatchForEach(coroutineContext: CoroutineContext, crossinline func: (T)->Unit) {
    CoroutineScope(coroutineContext).launch {
        for (value in this@dispatchForEach) {
            func(value)
        }
    }
}
