/*
 * Runs real sh, pwd and sleep child processes through KuProcessBuilder. The tests check line I/O
 * on stdin, stdout and stderr, the working directory, ending a running child, and start errors.
 * Each suspending case is wrapped in a timeout, so a stream that never ends fails the test instead
 * of hanging it. Every process goes through tryCatchSuspend, or is closed directly, so it is
 * cleaned up even when an assertion fails.
 */
package net.evberix.kutil.kutil.api.process

import java.io.File
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import net.evberix.kutil.kutil.api.io.IoException
import net.evberix.kutil.kutil.api.io.NotDirectoryException
import net.evberix.kutil.kutil.api.io.fs.KuDirectory
import net.evberix.kutil.kutil.api.tryCatchSuspend
import org.junit.jupiter.api.io.TempDir

class KuProcessTest {
    @TempDir
    lateinit var dir: File

    @Test
    fun childReadsWritesAndEnds() = runBlocking {
        // The error line comes after standard output has ended, and must still be read.
        val script = "read line; echo \"got \$line\"; exec >&-; sleep 0.5; echo oops >&2"
        withTimeout(10_000) {
            // The child answers "got ping" to the line written here. It then closes its stdout
            // and, after 0.5 s, writes oops to stderr.
            KuProcessBuilder("sh", "-c", script).start().tryCatchSuspend {
                it.writer().writeLine("ping")
                assertEquals("got ping", it.reader().read())
                // This only passes if errReader keeps delivering after the output stream has
                // ended.
                assertEquals("oops", it.errReader().read())
                it.waitFor()
            }
            // And standard output must still be read after the error stream has ended.
            KuProcessBuilder("sh", "-c", "exec 2>&-; sleep 0.5; echo late").start().tryCatchSuspend {
                assertEquals("late", it.reader().read())
            }
        }
    }

    @Test
    fun childRunsInWorkDir() = runBlocking {
        withTimeout(10_000) {
            // KuDirectory accepts dir because @TempDir creates it as a directory.
            KuProcessBuilder("pwd").workDir(KuDirectory(dir)).start().tryCatchSuspend {
                assertEquals(dir.canonicalPath, it.reader().read())
            }
        }
    }

    @Test
    fun closingARunningChildEndsIt() = runBlocking {
        val process = KuProcessBuilder("sleep", "60").start()
        withTimeout(10_000) {
            // The child would sleep for 60 s. So waitFor only returns within the 10 s limit if
            // suspendClose ended it.
            process.suspendClose()
            process.waitFor()
        }
    }

    @Test
    fun errors() {
        // A program that cannot be found makes start throw IoException.
        assertFailsWith<IoException> { KuProcessBuilder("kutil-test-missing-program").start() }
        val file = File(dir, "file").apply { createNewFile() }
        assertFailsWith<NotDirectoryException> { KuDirectory(file) }
    }
}
