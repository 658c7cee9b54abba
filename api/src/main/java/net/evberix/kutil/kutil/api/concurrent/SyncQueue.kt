package net.evberix.kutil.kutil.api.concurrent

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.completeWith

/**
 * Runs the tasks given to runTask one at a time, in the order given.
 */
open class SyncQueue(coroutines: Coroutines = Coroutines.defaultCoroutines) {
    private val tasks = Channel<suspend () -> Unit>(Channel.UNLIMITED)

    init {
        coroutines.launchIo {
            for (task in tasks) {
                task()
            }
        }
    }

    /**
     * Suspends until task has run and returns its result, or rethrows its exception; a failed task
     * does not stop the queue.
     */
    suspend fun <R> runTask(task: suspend () -> R): R {
        val result = CompletableDeferred<R>()
        tasks.send { result.completeWith(runCatching { task() }) }
        return result.await()
    }
}
