package net.evberix.mcsm.util.io

import java.io.BufferedWriter
import kotlinx.coroutines.withContext
import net.evberix.kutil.kutil.api.concurrent.Coroutines
import net.evberix.kutil.kutil.api.io.SuspendCloseable
import net.evberix.kutil.kutil.api.io.WriterIo

class WriterStreamIo(
    private val coroutines: Coroutines,
    private val writer: BufferedWriter,
    private val onClose: (suspend () -> Unit)? = null
) : WriterIo<String>, SuspendCloseable {
    /**
     * Writes the value and a line break and flushes, so the reader gets each line at once.
     */
    override suspend fun writeLine(value: String) {
        withContext(coroutines.ioContext) {
            writer.write(value)
            writer.newLine()
            writer.flush()
        }
    }

    override suspend fun suspendClose() {
        // onClose runs even if writer.close throws.
        try {
            withContext(coroutines.ioContext) {
                writer.close()
            }
        } finally {
            onClose?.invoke()
        }
    }
}
