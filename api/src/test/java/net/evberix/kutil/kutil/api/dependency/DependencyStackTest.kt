/*
 * Checks that add returns a new stack and leaves its receiver unchanged, so a can take B again.
 * Adding A above A throws, with the cycle in the message.
 */
package net.evberix.kutil.kutil.api.dependency

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class DependencyStackTest {
    @Test
    fun addReturnsANewStackAndRejectsACycle() {
        val a = DependencyStack<String>().add("A")
        val ab = a.add("B")
        a.add("B")
        val e = assertFailsWith<DependencyCirculationException> { ab.add("A") }
        assertEquals("unit has bean circular reference [A]", e.message)
    }
}
