/*
 * Declares an empty class with no state or members.
 */
package net.evberix.kutil.kutil.api.io

class KutilIo {
}
