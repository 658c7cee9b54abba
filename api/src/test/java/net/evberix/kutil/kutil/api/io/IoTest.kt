/*
 * Tests the channel helpers and the reader and writer Io types by pushing short fixed sequences
 * through them. Each test collects the lines in order. Timeouts keep a loop that never ends from
 * hanging the build. The last test swaps System.out and System.err for buffers to capture what
 * DefaultIo prints.
 */
package net.evberix.kutil.kutil.api.io

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import net.evberix.kutil.kutil.api.concurrent.Coroutines
import net.evberix.kutil.kutil.api.forEach

class IoTest {
    @Test
    fun channelLoops() = runBlocking {
        val source = Channel<Int>(Channel.UNLIMITED)
        val copy = Channel<Int>(Channel.UNLIMITED)
        // The block runs for each value on Dispatchers.Default. The value -1 closes copy, so copy
        // yields only 1 and 2 and the forEach below ends.
        source.dispatchForEach(Dispatchers.Default) { if (it < 0) copy.close() else copy.trySend(it) }
        listOf(1, 2, -1).forEach { source.send(it) }
        val seen = mutableListOf<Int>()
        withTimeout(5_000) { copy.forEach { seen += it } }
        assertEquals(listOf(1, 2), seen)
    }

    @Test
    fun writersAndReaders() = runBlocking {
        val channel = Channel<String>(Channel.UNLIMITED)
        // Each new writer sends into the same channel. Closing it afterwards lets reader.forEach
        // end after "c".
        listOf("a", "b", "c").forEach { ChannelWriterIo(channel).writeLine(it) }
        channel.close()
        val reader = ChannelReaderIo(channel)
        // read takes "a" first, so forEach gets only "b" and "c".
        val lines = mutableListOf(reader.read())
        reader.forEach { lines += it }
        "d\ne".reader().buffered().forEachLineSuspend { lines += it }
        FunctionWriterIo<String> { lines += it }.writeLine("f")
        assertEquals(listOf("a", "b", "c", "d", "e", "f"), lines)
    }

    @Test
    fun readerStreamIoGivesTheLinesThenCloses() = runBlocking {
        val closed = CompletableDeferred<Unit>()
        // The lambda is the onClose action. Awaiting it checks that the io closes itself once the
        // input runs out.
        val io = ReaderStreamIo(Coroutines.defaultCoroutines, "a\nb\nc".reader().buffered()) { closed.complete(Unit) }
        val lines = mutableListOf(io.read())
        withTimeout(5_000) {
            io.forEach { lines += it }
            closed.await()
        }
        assertEquals(listOf("a", "b", "c"), lines)
    }

    @Test
    fun defaultIoPrintsToStandardOutputAndError() = runBlocking {
        val (out, err) = ByteArrayOutputStream() to ByteArrayOutputStream()
        val (oldOut, oldErr) = System.out to System.err
        System.setOut(PrintStream(out, true))
        System.setErr(PrintStream(err, true))
        try {
            DefaultIo.out.writeLine("to out")
            DefaultIo.error.writeLine("to error")
            withTimeout(5_000) {
                // Polls until both texts appear, failing if they do not appear within the timeout.
                while (out.toString().trim() != "to out" || err.toString().trim() != "to error") delay(10)
            }
        } finally {
            // Restoring the streams in finally keeps later output on the real console even if an
            // assertion fails.
            System.setOut(oldOut)
            System.setErr(oldErr)
        }
    }
}
