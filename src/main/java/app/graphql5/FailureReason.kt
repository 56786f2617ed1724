/*
 * Wraps one optional reason string. Two instances are equal when their reasons match, including
 * both null, and a null reason hashes to 0. toString passes a decoded prefix, the reason and ')'
 * to ToStringHelper.
 */
package app.graphql5

import util.ToStringHelper

class FailureReason(
  val reason: String?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FailureReason) return false

    if (reason != other.reason) return false

    return true
  }

  override fun hashCode(): Int {
    var result = reason?.hashCode() ?: 0
    return result
  }

  override fun toString(): String = ToStringHelper.appendAndBuild(StringBuilder(toStringPrefix), reason, ')')

  companion object {
    private val toStringPrefix: String = EncodedStringAdapter.decodeString("")
  }
}
