/*
 * Wraps one token string so it can be compared and hashed by value; toString prints it after a
 * prefix label that the companion loads through initStrings.
 */
package app.graphql4

class NgpToken(
    val ngpToken: String,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpToken) return false
    if (ngpToken != other.ngpToken) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash equals the token string's hash, which stays consistent with equals because equals
    // compares only that string.
    return ngpToken.hashCode()
  }

  override fun toString(): String = buildString {
    append(toStringPrefix)
    append(ngpToken)
    append(')')
  }

  companion object {
    lateinit var tokenParamName: String

    lateinit var toStringPrefix: String

    init {
      initStrings(false)
    }
    fun initStrings(reload: Boolean) {
      if (reload) {
        initStrings(false)
      }
      toStringPrefix = UpiHandleResult.decryptString("")
      tokenParamName = UpiHandleResult.decryptString("")
    }
  }
}
