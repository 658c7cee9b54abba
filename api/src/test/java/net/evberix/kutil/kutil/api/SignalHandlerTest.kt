/*
 * Starts a child JVM on this file's main, which registers a shutdown hook and returns. The test
 * reads the child's first output line, expects the hook's text, then waits for the child to exit,
 * all within 30 seconds.
 */
package net.evberix.kutil.kutil.api

import java.io.File
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import net.evberix.kutil.kutil.api.process.KuProcessBuilder

/**
 * Run in a child JVM by SignalHandlerTest: registers a hook that prints a line, then exits.
 */
fun main() {
    SignalHandler.shutdownHook { println("hook ran") }
}

class SignalHandlerTest {
    @Test
    fun shutdownHookRunsWhenTheJvmExits() = runBlocking {
        val java = File(System.getProperty("java.home"), "bin/java").path
        val classPath = System.getProperty("java.class.path")
        // SignalHandlerTestKt is the class Kotlin generates for this file's top-level main.
        KuProcessBuilder(java, "-cp", classPath, "net.evberix.kutil.kutil.api.SignalHandlerTestKt").start()
            .tryCatchSuspend { process ->
                withTimeout(30_000) {
                    assertEquals("hook ran", process.reader().read())
                    process.waitFor()
                }
            }
    }
}
