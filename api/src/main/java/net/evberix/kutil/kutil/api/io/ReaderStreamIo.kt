/*
 * Pumps lines from a buffered reader into a rendezvous channel from a coroutine started at
 * construction, so each send waits for a consumer. Each blocking read runs on the default IO
 * context. When the stream ends or reading fails, suspendClose closes the reader, then the
 * channel, then runs the optional callback.
 */
package net.evberix.kutil.kutil.api.io

import java.io.BufferedReader
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import net.evberix.kutil.kutil.api.concurrent.Coroutines

class ReaderStreamIo(
    coroutines: Coroutines,
    private val reader: BufferedReader,
    private val onClose: (suspend () -> Unit)? = null
) : ChannelReaderIo<String>(Channel()), SuspendCloseable {
    init {
        coroutines.launchIo {
            // the reader is closed both at end of stream and on failure
            try {
                while (true) {
                    val line = withContext(Coroutines.defaultIoContext) {
                        reader.readLine()
                    }
                    if (line == null) break
                    channel.send(line)
                }
            } finally {
                suspendClose()
            }
        }
    }

    override suspend fun suspendClose() {
        try {
            reader.close()
        } finally {
            // Runs even if closing the reader throws, so consumers still see the channel end.
            channel.close()
            onClose?.invoke()
        }
    }
}
