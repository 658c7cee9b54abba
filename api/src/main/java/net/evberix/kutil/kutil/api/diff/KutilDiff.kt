/*
 * Computes added and removed elements between two iterables using contains checks.
 */
package net.evberix.kutil.kutil.api.diff

object KutilDiff {
    fun <T> getIterableDiff(oldIterable: Iterable<T>, newIterable: Iterable<T>): Diff<List<T>> {
        // Duplicates are kept, so new [3, 3] against old [] gives added [3, 3].
        val added = newIterable.filter { !oldIterable.contains(it) }
        val removed = oldIterable.filter { !newIterable.contains(it) }
        return Diff(added, removed)
    }
}
