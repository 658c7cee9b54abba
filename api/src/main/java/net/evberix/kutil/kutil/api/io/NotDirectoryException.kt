/*
 * An IoException subtype that carries only a message and no cause.
 */
package net.evberix.kutil.kutil.api.io

class NotDirectoryException(message: String?) : IoException(message)
