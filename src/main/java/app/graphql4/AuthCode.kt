/*
 * Wraps a single code string as a value object: equality and hash follow the code alone, and
 * toString frames the code with a prefix label set by the companion's initStrings.
 */
package app.graphql4

class AuthCode(
    val code: String,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AuthCode) return false
    if (code != other.code) return false
    return true
  }

  override fun hashCode(): Int {
    return code.hashCode()
  }

  /**
   * Reads the lateinit prefix, which the companion init block fills when the class is initialized.
   */
  override fun toString(): String = buildString {
    append(toStringPrefix)
    append(code)
    append(')')
  }

  companion object {
    lateinit var codeParamName: String

    lateinit var toStringPrefix: String

    init {
      initStrings(false)
    }
    fun initStrings(reload: Boolean) {
      if (reload) {
        initStrings(false)
      }
      codeParamName = UpiHandleResult.decryptString("")
      toStringPrefix = UpiHandleResult.decryptString("")
    }
  }
}
