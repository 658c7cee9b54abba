/*
 * Adapts a function into a writer that hands each written line straight to it.
 */
package net.evberix.kutil.kutil.api.io

class FunctionWriterIo<T>(private val func: (T) -> Unit) : WriterIo<T> {
    override suspend fun writeLine(value: T) {
        func(value)
    }
}
