/*
 * Pads src with fillChar or cuts it to exactly size characters, so fillStr("ab", 4, '.') gives
 * "ab..".
 */
package net.evberix.kutil.kutil.api

object Kutil {
    fun fillStr(src: String, size: Int, fillChar: Char = ' '): String {
        return (0 until size)
            .map { src.getOrNull(it) ?: fillChar }
            .run {
                val sb = StringBuilder(size)
                forEach { sb.append(it) }
                sb.toString()

            }
    }
}
