/*
 * Consumes the channel, passing each received element to func until it closes.
 */
package net.evberix.kutil.kutil.api

import kotlinx.coroutines.channels.Channel

suspend inline fun <T> Channel<T>.forEach(func: (T) -> Unit) {
    for (t in this) {
        func(t)
    }
}
