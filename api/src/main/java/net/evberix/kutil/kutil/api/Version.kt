/*
 * Compares version strings by their numeric parts, which intVersion extracts as a list. Equality
 * and hashing use the raw string, so "v1.0" and "1.0" are unequal.
 */
package net.evberix.kutil.kutil.api

class Version(private val strVersion: String) {
    fun isAfter(before: Version): Boolean {
        val ownIntVer = this.intVersion()
        // The first differing part decides, so [1, 10] is after [1, 9]. If this version runs out
        // of parts first, or every compared part matches, the result is false.
        before.intVersion().forEachIndexed { index, i ->
            ownIntVer.getOrNull(index)?.let {
                if (it != i) return it > i
            } ?: return false
        }
        return false
    }

    fun intVersion(): List<Int> {
        var section = ""
        val result = mutableListOf<Int>()
        strVersion.forEach {
            // Only the digits 0-9 count, so "v1.10-rc2" yields [1, 10, 2].
            if (it in '0'..'9') section += it
            else if (section != "") {
                result.add(section.toInt())
                section = ""
            }
        }
        if (section != "") result.add(section.toInt())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other === null || this::class != other::class) return false

        other as Version

        return this.strVersion == other.strVersion
    }

    override fun hashCode(): Int {
        return this.strVersion.hashCode()
    }
}
