/*
 * Tests SyncVal by having 50 coroutines on Dispatchers.Default add to one shared list through
 * useValue. It checks that no two blocks overlap and that none is lost. A second test checks that
 * a block's exception reaches its caller and that later blocks still run.
 */
package net.evberix.kutil.kutil.api.concurrent

import java.util.concurrent.atomic.AtomicInteger
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield

class SyncValTest {
    @Test
    fun tasksRunOneAtATimeAndAllRun() = runBlocking {
        val values = mutableListOf<Int>()
        val sync = SyncVal(values)
        val running = AtomicInteger()
        // Counts each time a block starts while another is still inside. yield gives other
        // coroutines a chance to start in the middle, so any overlap would show here.
        val overlaps = AtomicInteger()
        (1..50).map { i ->
            launch(Dispatchers.Default) {
                sync.useValue {
                    if (running.incrementAndGet() > 1) overlaps.incrementAndGet()
                    yield()
                    it += i
                    running.decrementAndGet()
                }
            }
        }.joinAll()
        assertEquals(0, overlaps.get())
        // The list is sorted because the launched coroutines may run in any order.
        assertEquals((1..50).toList(), values.sorted())
    }

    @Test
    fun aFailedTaskReachesItsCallerAndTheNextStillRuns() = runBlocking {
        val sync = SyncVal("value")
        // The exception is captured here so the test can go on to check that the next useValue
        // still runs.
        val failure = runCatching { sync.useValue { error("boom") } }.exceptionOrNull()
        assertEquals("boom", failure?.message)
        assertEquals("value", SyncQueue().runTask { "value" })
        var ran = false
        sync.useValue { ran = true }
        assertTrue(ran)
    }
}
