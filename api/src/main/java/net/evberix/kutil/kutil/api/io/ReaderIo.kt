package net.evberix.kutil.kutil.api.io

interface ReaderIo<T> : Io {
    suspend fun read(): T

    /**
     * Runs block for each value until the source ends.
     */
    suspend fun forEach(block: suspend (T) -> Unit)
}
