/*
 * Builds File paths by appending each segment in order to a parent. getRelativeFile starts from
 * the process's current working directory, resolved to an absolute path.
 */
package net.evberix.kutil.kutil.api

import java.io.File
import java.nio.file.Paths

object KutilFile {

    fun getRelativeFile(vararg path: String): File {
        return getFile(getAbsolutFile(), *path)
    }

    fun getFile(parent: File, vararg path: String): File {
        return path.fold(parent) { acc: File, child: String -> File(acc, child) }
    }

    fun getAbsolutFile(): File {
        return Paths.get("").toAbsolutePath().toFile()
    }

}
