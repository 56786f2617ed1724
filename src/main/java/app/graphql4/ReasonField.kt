/*
 * Holds a GraphQL object made of a __typename and a non-null reason string. equals and hashCode
 * use both fields in the same order. toString frames them with labels from the companion, whose
 * initStrings also sets the parameter-name fields.
 */
package app.graphql4

class ReasonField(
    val __typename: String,
    val reason: String,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ReasonField) return false
    if (__typename != other.__typename) return false
    if (reason != other.reason) return false
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // Both fields are non-null, so both always contribute their own hash.
    result = 31 * result + reason.hashCode()
    return result
  }

  /**
   * Output is prefix, typename, separator, reason, then a closing parenthesis.
   */
  override fun toString(): String = buildString {
    append(toStringPrefix)
    append(__typename)
    append(toStringSeparator)
    append(reason)
    append(')')
  }

  companion object {
    lateinit var reasonParamName: String

    lateinit var typenameParamName: String

    lateinit var toStringSeparator: String

    lateinit var toStringPrefix: String

    init {
      initStrings(false)
    }
    fun initStrings(reload: Boolean) {
      if (reload) {
        initStrings(false)
      }
      reasonParamName = UpiHandleResult.decryptString("")
      typenameParamName = UpiHandleResult.decryptString("")
      toStringSeparator = UpiHandleResult.decryptString("")
      toStringPrefix = UpiHandleResult.decryptString("")
    }
  }
}
