/*
 * Wraps one required base64Data string with value equality and a hash equal to that string's own
 * hash, and toString hands a decoded prefix, the string and ')' to ToStringHelper.
 */
package app.graphql5

import util.ToStringHelper

class EncodedPayload(
  val base64Data: String,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EncodedPayload) return false

    if (base64Data != other.base64Data) return false

    return true
  }

  override fun hashCode(): Int {
    var result = base64Data.hashCode()
    return result
  }

  override fun toString(): String = ToStringHelper.appendAndBuild(StringBuilder(toStringPrefix), base64Data, ')')

  companion object {
    val toStringPrefix: String = EncodedStringAdapter.decodeString("")
  }
}
