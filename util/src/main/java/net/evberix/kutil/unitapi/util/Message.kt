/*
 * Pairs message text with child messages for string output.
 */
package net.evberix.kutil.unitapi.util

class Message private constructor(
  val message: String,
  private val child: Iterable<Message>,
) {

  override fun toString(): String {
    // Children print through the iterable's own toString.
    return "$message> $child"
  }

}
