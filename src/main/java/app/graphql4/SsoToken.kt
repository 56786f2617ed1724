/*
 * Wraps one token string as a value object, so equality and hash follow the string alone, and
 * toString prints it after a prefix label loaded by the companion's initStrings.
 */
package app.graphql4

class SsoToken(
    val ssoToken: String,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SsoToken) return false
    if (ssoToken != other.ssoToken) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash stays consistent with equals because both look only at ssoToken.
    return ssoToken.hashCode()
  }

  override fun toString(): String = buildString {
    append(toStringPrefix)
    append(ssoToken)
    append(')')
  }

  companion object {
    lateinit var ssoTokenParamName: String

    lateinit var toStringPrefix: String

    init {
      initStrings(false)
    }
    fun initStrings(reload: Boolean) {
      if (reload) {
        initStrings(false)
      }
      ssoTokenParamName = UpiHandleResult.decryptString("")
      toStringPrefix = UpiHandleResult.decryptString("")
    }
  }
}
