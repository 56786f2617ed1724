/*
 * Holds the type name of a login result plus two nullable branches, one for a successful account
 * holder and one for an error result. Equality compares all three fields, hashing folds them in
 * declaration order, and toString joins them with two separators.
 */
package app.graphql4

data class LoginResultData(
  val typename: String,
  val loginSuccess: AccountHolder2?,
  val loginFailure: ErrorResult?
) {
  companion object {
    var firstSeparator: String = ""

    var toStringPrefix: String = ""

    var secondSeparator: String = ""

    var nullMessage: String = ""

    init {

      initStrings(false)
    }

    // Decodes the string constants of this class.
    fun initStrings(`func`: Boolean) {
      if (`func`)
        initStrings(false)

      firstSeparator = UpiHandleResult.decryptString("")

      toStringPrefix = UpiHandleResult.decryptString("")

      secondSeparator = UpiHandleResult.decryptString("")

      nullMessage = UpiHandleResult.decryptString("")

    }
  }
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is LoginResultData) return false

    return true &&
        typename == other.typename &&
        loginSuccess == other.loginSuccess &&
        loginFailure == other.loginFailure
  }

  override fun hashCode(): Int {
    var result =  typename.hashCode()
    result = 31 * result + (loginSuccess?.hashCode() ?: 0)
    // Example: type name hash 1, success hash 2 and no failure give (31 * 1 + 2) * 31 + 0 = 1023.
    result = 31 * result + (loginFailure?.hashCode() ?: 0)
    return result
  }

  /**
   * Either branch prints as null when absent.
   */
  override fun toString(): String = StringBuilder(toStringPrefix).append(typename).append(firstSeparator).append(loginSuccess).append(secondSeparator).append(loginFailure).append(')').toString()
}
