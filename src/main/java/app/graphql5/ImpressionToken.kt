/*
 * Wraps one optional token string. Equality, hash and text form all depend on that string alone,
 * and the text prefix is decoded once when the companion loads.
 */
package app.graphql5

import util.ToStringHelper

public class ImpressionToken(
  public val impressionToken: String?,
) {
  override public fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ImpressionToken) return false
    if (impressionToken != other.impressionToken) return false

    return true
  }

  /**
   * Null maps to 0, so every instance without a token hashes the same and compares equal.
   */
  override public fun hashCode(): Int = impressionToken?.hashCode() ?: 0

  override public fun toString(): String = ToStringHelper.build(
      StringBuilder(toStringPrefix), impressionToken, ')'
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
