/*
 * Tests helpers across the api package, each by calling it on small fixed inputs and comparing the
 * result. The cases cover string padding, order-keeping set conversion, file paths, option lookup
 * order, version comparison and parsing, and cleanup on failure. The option lookup test reads the
 * real PATH environment variable, so it depends on the environment it runs in.
 */
package net.evberix.kutil.kutil.api

import java.io.File
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertIs
import kotlin.test.assertNotEquals
import kotlin.test.assertTrue
import kotlinx.coroutines.runBlocking
import net.evberix.kutil.kutil.api.io.SuspendCloseable

class KutilTest {
    /**
     * Returns its name for getName, getOptName and getDescription, no short name, and "default" as
     * its default value, so a lookup can be steered by the name alone.
     */
    private class TestOption(private val name: String) : Option {
        override fun getName() = name
        override fun getOptName() = name
        override fun getShortName(): String? = null
        override fun getDescription() = name
        override fun getDefaultValue() = "default"
    }

    @Test
    fun fillStrPadsAndTruncates() {
        // A string shorter than the width is padded with the fill character ("ab" to "ab--"), and
        // a longer one is cut ("abc" to "ab").
        assertEquals("ab--", Kutil.fillStr("ab", 4, '-'))
        assertEquals("ab", Kutil.fillStr("abc", 2))
    }

    @Test
    fun arraysAndIterables() {
        // Duplicates are dropped but first-seen order is kept: 3, 1, 3, 2, 1 becomes 3, 1, 2.
        assertEquals(listOf(3, 1, 2), KutilArray.toSet(arrayOf(3, 1, 3, 2, 1)).toList())
        assertEquals(listOf(3, 1, 2), KutilIterable.toSet(arrayOf(3, 1, 3, 2, 1)).toList())
        assertTrue(KutilArray.contain(arrayOf("a", "b"), "b"))
        assertFalse(KutilIterable.contain(listOf("a"), "b"))
        assertEquals(listOf(1, 2), KutilIterable.toList(linkedSetOf(1, 2)))
    }

    @Test
    fun files() {
        // The parts are joined under the user.dir working directory.
        assertEquals(File(System.getProperty("user.dir"), "a/b"), KutilFile.getRelativeFile("a", "b"))
        assertEquals(File("parent"), KutilFile.getFile(File("parent")))
    }

    @Test
    fun optionStoreTakesStoredThenEnvironmentThenDefault() {
        val store = OptionStore()
        val path = TestOption("PATH")
        // Before add, the value for PATH comes from the environment.
        assertEquals(System.getenv("PATH"), store[path])
        store.add(path, "stored")
        assertEquals("stored", store[path])
        // A name with no stored value and no environment variable falls back to getDefaultValue.
        assertEquals("default", store[TestOption("KUTIL_TEST_UNSET_VARIABLE")])
        // An unset system property makes the lookup throw rather than return null.
        assertFailsWith<NullPointerException> { KutilPlatform.getSystemProperty("kutil.test.unset") }
    }

    @Test
    fun versions() {
        // Components compare as numbers, so 10 beats 9 even though "1.10" sorts before "1.9" as
        // text.
        assertTrue(Version("1.10").isAfter(Version("1.9")))
        assertFalse(Version("1.9").isAfter(Version("1.10")))
        assertFalse(Version("1.2.1").isAfter(Version("1.2")))
        assertFalse(Version("1.2").isAfter(Version("1.2")))
        // Only digit runs are kept: "v1.10-rc2" gives 1, 10, 2.
        assertEquals(listOf(1, 10, 2), Version("v1.10-rc2").intVersion())
        assertEquals(Version("1.0"), Version("1.0"))
        // The leading "v" makes the two unequal even though their numbers match.
        assertNotEquals(Version("1.0"), Version("v1.0"))
    }

    @Test
    fun tryCatchClosesWhenTheBlockThrows() = runBlocking {
        val calls = mutableListOf<String>()
        val closeable = object : SuspendCloseable {
            override suspend fun suspendClose() {
                calls += "suspendClose"
            }

            override fun close() {
                calls += "close"
            }
        }
        assertFailsWith<IllegalStateException> { closeable.tryCatch { error("boom") } }
        assertIs<IllegalStateException>(runCatching { closeable.tryCatchSuspend { error("boom") } }.exceptionOrNull())
        // close is called once for tryCatch and suspendClose once for tryCatchSuspend, in that
        // order, and the block's exception still reaches the caller.
        assertEquals(listOf("close", "suspendClose"), calls)
    }
}
