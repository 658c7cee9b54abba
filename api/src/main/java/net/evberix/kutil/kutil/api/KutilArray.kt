/*
 * Thin wrappers over Kotlin's array toSet and contains, both using equals.
 */
package net.evberix.kutil.kutil.api

object KutilArray {
    fun <T> toSet(ts: Array<T>): Set<T> {
        return ts.toSet()
    }

    fun <T> contain(array: Array<T>, obj: T): Boolean {
        return array.contains(obj)
    }
}
