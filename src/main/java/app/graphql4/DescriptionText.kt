/*
 * Holds an optional description string and compares and hashes on it alone. toString hands the
 * prefix builder to ToStringHelper to append the value and the closing parenthesis.
 */
package app.graphql4

import app.text.ToStringHelper

class DescriptionText(
  val description: String?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DescriptionText) return false

    if (description != other.description) return false

    return true
  }

  override fun hashCode(): Int {
    // A null description hashes to 0, which fits equals, where two null descriptions compare
    // equal.
    var result = description?.hashCode() ?: 0
    return result
  }

  /**
   * The description may be null, and appendValue receives it unchanged along with the ')'
   * terminator.
   */
  override fun toString(): String = ToStringHelper.appendValue(StringBuilder(toStringPrefix), description, ')')

  companion object {
    private lateinit var toStringPrefix: String

    init {
      initStrings(false)
    }

    @JvmStatic
    fun initStrings(x: Boolean) {
      if(x){initStrings(false)}
      toStringPrefix=decryptString("")
    }
  }
}
