/*
 * Checks that LOG.addExtension appends ".log" to a String and to a StringBuilder alike.
 */
package net.evberix.kutil.kutil.api.file

import kotlin.test.Test
import kotlin.test.assertEquals

class FileExtensionTest {
    @Test
    fun bothFormsAddTheExtension() {
        assertEquals("app.log", FileExtension.LOG.addExtension("app"))
        assertEquals("app.log", FileExtension.LOG.addExtension(StringBuilder("app")).toString())
    }
}
