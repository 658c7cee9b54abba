/*
 * Declares a sink that takes values of type T one line at a time.
 */
package net.evberix.kutil.kutil.api.io

interface WriterIo<T> : Io {
    suspend fun writeLine(value: T)
}
