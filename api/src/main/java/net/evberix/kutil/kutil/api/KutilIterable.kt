/*
 * Wrappers over Kotlin's toSet, toList and contains. toSet drops duplicates, and contain tests
 * membership with equals.
 */
package net.evberix.kutil.kutil.api

object KutilIterable {
    fun <T> toSet(ts: Array<T>): Set<T> {
        return ts.toSet()
    }

    fun <T> toList(iterable: Iterable<T>): List<T> {
        return iterable.toList()
    }

    fun <T> contain(iterable: Iterable<T>, obj: T): Boolean {
        return iterable.contains(obj)
    }
}
