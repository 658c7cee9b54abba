/*
 * Going from [0, 1] to [1, 2, 2] adds 2 twice and removes 0.
 */
package net.evberix.kutil.kutil.api.diff

import kotlin.test.Test
import kotlin.test.assertEquals

class KutilDiffTest {
    @Test
    fun iterableDiffKeepsDuplicates() {
        assertEquals(Diff(listOf(2, 2), listOf(0)), KutilDiff.getIterableDiff(listOf(0, 1), listOf(1, 2, 2)))
    }
}
