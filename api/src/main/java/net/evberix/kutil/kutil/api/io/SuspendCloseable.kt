package net.evberix.kutil.kutil.api.io

import kotlinx.coroutines.runBlocking

interface SuspendCloseable : KuCloseable {
    suspend fun suspendClose()

    /**
     * Blocks the calling thread until suspendClose has run.
     */
    override fun close() = runBlocking { suspendClose() }
}
