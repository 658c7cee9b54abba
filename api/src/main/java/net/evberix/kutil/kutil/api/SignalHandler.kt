/*
 * Registers a callback that runs when the JVM shuts down. The thread is left unstarted and
 * non-daemon because the runtime starts shutdown-hook threads itself.
 */
package net.evberix.kutil.kutil.api

object SignalHandler {
    fun shutdownHook(hook: () -> Unit) {
        Runtime.getRuntime().addShutdownHook(
            kotlin.concurrent.thread(
                start = false,
                isDaemon = false,
                contextClassLoader = null,
                name = null
            ) {
                hook()
            })
    }
}
