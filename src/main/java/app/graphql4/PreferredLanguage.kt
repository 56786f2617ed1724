/*
 * Holds an optional language value, with equality and hashing on that one string. toString lets
 * ToStringHelper append it after a prefix that the companion sets at class load.
 */
package app.graphql4

import app.text.ToStringHelper

class PreferredLanguage(
  val `value`: String?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PreferredLanguage) return false

    if (value != other.value) return false

    return true
  }

  override fun hashCode(): Int {
    // A null value hashes to 0, in line with equals treating two nulls as equal.
    var result = value?.hashCode() ?: 0
    return result
  }

  override fun toString(): String = ToStringHelper.appendValue(StringBuilder(toStringPrefix), value, ')')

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
