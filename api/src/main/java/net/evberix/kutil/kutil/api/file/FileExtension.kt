/*
 * Known file extensions, each written with a leading dot onto a name or builder.
 */
package net.evberix.kutil.kutil.api.file

enum class FileExtension(private val rawExtension: String) {
    LOG("log"),;

    val extension: String
        get() = ".$rawExtension"

    fun addExtension(name: String): String {
        return name + this.extension
    }

    /**
     * Appends in place and returns the same builder.
     */
    fun addExtension(sb: StringBuilder): StringBuilder {
        return sb.append(".").append(rawExtension)
    }
}
