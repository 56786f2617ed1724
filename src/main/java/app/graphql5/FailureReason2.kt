/*
 * Holds one optional reason string and compares and hashes by that string alone. Its text form is
 * built from a prefix that the companion decodes once when the class loads.
 */
package app.graphql5

import util.ToStringHelper

public class FailureReason2(
  public val reason: String?,
) {
  override public fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FailureReason2) return false
    if (reason != other.reason) return false

    return true
  }

  /**
   * A null reason hashes to 0, which matches equals: two instances with null reasons are equal.
   */
  override public fun hashCode(): Int = reason?.hashCode() ?: 0

  override public fun toString(): String = ToStringHelper.build(
      StringBuilder(toStringPrefix), reason, ')'
  )

  companion object {
    private lateinit var toStringPrefix: String

    init {
      initStrings(false)
    }

    // Loads the encoded string constants; passing true runs the load a second time.
    fun initStrings(reset: Boolean) {
      if (reset) {
        initStrings(false)
      }
      toStringPrefix = EncodedStringAdapter.decodeString("")
    }
  }
}
