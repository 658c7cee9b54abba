package net.evberix.kutil.example

import kotlin.system.exitProcess
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import net.evberix.kutil.kutil.api.KutilFile
import net.evberix.kutil.kutil.api.io.DefaultIo
import net.evberix.kutil.kutil.api.io.fs.KuDirectory
import net.evberix.kutil.kutil.api.process.KuProcessBuilder
import net.evberix.kutil.kutil.api.tryCatchSuspend

/**
 * Runs the command given as arguments in the working directory and forwards its output lines to
 * DefaultIo.out and its error lines to DefaultIo.error.
 */
fun main(args: Array<String>) = runBlocking {
    if (args.isEmpty()) {
        DefaultIo.error.writeLine("usage: Example COMMAND [ARGUMENT...]")
        exitProcess(2)
    }
    KuProcessBuilder(*args).workDir(KuDirectory(KutilFile.getAbsolutFile())).start().tryCatchSuspend { process ->
        // Both streams are read to their end before the process is closed.
        coroutineScope {
            launch { process.reader().forEach { DefaultIo.out.writeLine(it) } }
            launch { process.errReader().forEach { DefaultIo.error.writeLine(it) } }
        }
        process.waitFor()
    }
}
