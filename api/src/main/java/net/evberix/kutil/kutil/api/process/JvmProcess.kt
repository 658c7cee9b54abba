/*
 * Wraps a Java Process as a KuProcess, exposing its input as a string writer and its output and
 * error streams as string readers. The lambda given to each stream links them into a close chain:
 * suspendClose sets isClosed once and closes the writer, whose lambda then destroys the process
 * and closes the reader, which closes errReader. When both readers end while the flag is still
 * false, the second one to end starts that same close.
 */
package net.evberix.kutil.kutil.api.process

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import net.evberix.kutil.kutil.api.concurrent.Coroutines
import net.evberix.kutil.kutil.api.io.ReaderIo
import net.evberix.kutil.kutil.api.io.ReaderStreamIo
import net.evberix.kutil.kutil.api.io.WriterIo
import net.evberix.mcsm.util.io.WriterStreamIo

internal class JvmProcess(private val process: Process, private val coroutines: Coroutines = Coroutines.defaultCoroutines) : KuProcess {
    private val isClosed = MutableStateFlow(false)
    // Output streams still being read; the process closes itself once both have ended.
    private val openReaders = AtomicInteger(2)
    // Closing proceeds writer -> process -> reader -> errReader.
    private val writer: WriterStreamIo = WriterStreamIo(coroutines, process.outputWriter()) {
      // A writer closed before suspendClose goes through suspendClose first, so isClosed is set
      // before teardown.
      if (!isClosed.value) {
        suspendClose()
      }
      else {
        // The finally still closes the reader if destroy throws.
        try {
          process.destroy()
        } finally {
          reader.suspendClose()
        }
      }
    }

    private val reader: ReaderStreamIo = ReaderStreamIo(coroutines, process.inputReader()) {
      if (!isClosed.value) {
        // The count goes from 2 to 1 when the first stream ends and from 1 to 0 when the second
        // ends, and only then does close start.
        if (openReaders.decrementAndGet() == 0) suspendClose()
      }
      else {
        // After the close has started, this forwards it to errReader.
        errReader.suspendClose()
      }
    }

    private val errReader: ReaderStreamIo = ReaderStreamIo(coroutines, process.errorReader()) {
      if (!isClosed.value) {
        if (openReaders.decrementAndGet() == 0) suspendClose()
      }
    }

    override fun reader(): ReaderIo<String> {
        return reader
    }

    override fun errReader(): ReaderIo<String> {
        return errReader
    }

    override suspend fun waitFor() {
        // The blocking waitFor runs on the IO context, not on the caller's dispatcher.
        withContext(coroutines.ioContext) {
            process.waitFor()
        }
    }

    override suspend fun suspendClose() {
      // compareAndSet lets only the first call go on, so repeated or concurrent calls return at
      // once.
      if (!isClosed.compareAndSet(false, true)) return
        writer.suspendClose()
    }

    override fun writer(): WriterIo<String> {
        return writer
    }
}
