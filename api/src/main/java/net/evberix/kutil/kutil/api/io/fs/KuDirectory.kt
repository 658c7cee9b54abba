package net.evberix.kutil.kutil.api.io.fs

import java.io.File
import net.evberix.kutil.kutil.api.io.NotDirectoryException

/**
 * A path that is a directory; any other path throws NotDirectoryException.
 */
class KuDirectory(val nativeDirectory: File) {
    init {
        if (!nativeDirectory.isDirectory) {
            throw NotDirectoryException("$nativeDirectory is not a directory")
        }
    }
}
