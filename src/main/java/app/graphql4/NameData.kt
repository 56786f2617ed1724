/*
 * Wraps one nullable string value with equality and hashing on that value, and builds its text
 * form through ToStringHelper from the decoded prefix, the value and a closing parenthesis.
 */
package app.graphql4

import app.text.ToStringHelper

data class NameData(
  val value: String?
) {
  companion object {
    var toStringPrefix: String = ""

    init {

      initStrings(false)
    }

    // Decodes the string constants of this class.
    fun initStrings(`func`: Boolean) {
      if (`func`)
        initStrings(false)

      toStringPrefix = UpiHandleResult.decryptString("")

    }
  }
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is NameData) return false

    return true &&
        value == other.value
  }

  override fun hashCode(): Int {
    // A null value hashes to 0.
    var result =  value?.hashCode() ?: 0
    return result
  }

  override fun toString(): String = ToStringHelper.finish(StringBuilder(toStringPrefix), value, ')')
}
