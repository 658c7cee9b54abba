/*
 * Gives suspend tasks access to a fixed value only by passing them through the inherited runTask.
 */
package net.evberix.kutil.kutil.api.concurrent

class SyncVal<T>(
    private val value: T, coroutines: Coroutines = Coroutines.defaultCoroutines,
): SyncQueue(coroutines = coroutines) {
    suspend fun <R> useValue(task: suspend (T)->R){
        runTask {
            task(value)
        }
    }
}
