/*
 * Reads values from a channel; read suspends for one value, and forEach consumes values until the
 * channel is closed.
 */
package net.evberix.kutil.kutil.api.io

import kotlinx.coroutines.channels.Channel

open class ChannelReaderIo<T>(
    protected val channel: Channel<T>,
): ReaderIo<T> {
    override suspend fun read(): T = channel.receive()

    override suspend fun forEach(block: suspend (T) -> Unit) {
        for (value in channel) {
            block(value)
        }
    }
}
