/*
 * Wraps IO failures; the secondary constructor keeps only the wrapped exception's message, not its
 * cause.
 */
package net.evberix.kutil.kutil.api.io

import java.io.IOException

open class IoException(message: String?) : IOException(message) {
    constructor(exception: IOException) : this(exception.message)
}
