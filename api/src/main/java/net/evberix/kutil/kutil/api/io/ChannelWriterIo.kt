/*
 * Writes each value by sending it to the channel, suspending until it is accepted.
 */
package net.evberix.kutil.kutil.api.io

import kotlinx.coroutines.channels.Channel

open class ChannelWriterIo<T>(
    protected val channel: Channel<T>,
): WriterIo<T> {
    override suspend fun writeLine(value: T) {
        channel.send(value)
    }
}
