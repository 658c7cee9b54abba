package net.evberix.kutil.kutil.api.concurrent

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Launches background work in its own scope; a failed launch does not cancel the others.
 */
class Coroutines(val ioContext: CoroutineContext = defaultIoContext) {
    private val scope = CoroutineScope(ioContext + SupervisorJob())

    fun launchIo(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    companion object {
        val defaultIoContext: CoroutineContext = Dispatchers.IO
        val defaultCoroutines = Coroutines(defaultIoContext)
    }
}
