/*
 * Collects command arguments and an optional working directory, then starts the process as a
 * JvmProcess with the default coroutines.
 */
package net.evberix.kutil.kutil.api.process

import java.io.IOException
import net.evberix.kutil.kutil.api.io.IoException
import net.evberix.kutil.kutil.api.io.fs.KuDirectory

class KuProcessBuilder(vararg args: String) {
    private val processBuilder: ProcessBuilder = ProcessBuilder(*args)

    fun start(): KuProcess {
        return try {
            JvmProcess(processBuilder.start())
        } catch (e: IOException) {
            // An IOException from starting is rethrown as IoException.
            throw IoException(e)
        }
    }

    fun workDir(directory: KuDirectory?): KuProcessBuilder {
        // A null directory means the new process uses the current working directory.
        processBuilder.directory(directory?.nativeDirectory)
        return this
    }
}
