/*
 * Suspend-closeable handle to a started process, with string readers for its output and error
 * streams and a string writer for its input.
 */
package net.evberix.kutil.kutil.api.process

import net.evberix.kutil.kutil.api.io.ReaderIo
import net.evberix.kutil.kutil.api.io.SuspendCloseable
import net.evberix.kutil.kutil.api.io.WriterIo

interface KuProcess : SuspendCloseable {
    fun reader(): ReaderIo<String>
    fun errReader(): ReaderIo<String>
    fun writer(): WriterIo<String>
    /**
     * Suspends until the process ends.
     */
    suspend fun waitFor()
}
