/*
 * Holds the items gained and the items lost between two versions.
 */
package net.evberix.kutil.kutil.api.diff

data class Diff<T>(val added: T, val removed: T)
