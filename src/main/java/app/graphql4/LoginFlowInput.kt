/*
 * Holds the inputs for a login flow: a required flowKey plus nullable captcha settings, user-id
 * field rules and password validation. All four fields define equality and hashing, in declaration
 * order. toString puts three separators and a prefix between them; the companion loads these
 * strings when the class initialises.
 */
package app.graphql4

class LoginFlowInput(
  val flowKey: String,
  val recaptchaConfiguration: CaptchaConfig?,
  val userLoginId: TextFieldRules?,
  val password: StringValidation?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LoginFlowInput) return false
    if (flowKey != other.flowKey) return false
    if (recaptchaConfiguration != other.recaptchaConfiguration) return false
    if (userLoginId != other.userLoginId) return false
    if (password != other.password) return false
    return true
  }

  override fun hashCode(): Int {
    var result = flowKey.hashCode()
    // Each null field adds 0. For example, a flowKey hash of 2 with the other three null gives 62,
    // then 1922, then 59582.
    result = 31 * result + recaptchaConfiguration.hashCode()
    result = 31 * result + userLoginId.hashCode()
    result = 31 * result + password.hashCode()
    return result
  }

  override fun toString(): String {
    // separator follows flowKey, separator2 follows recaptchaConfiguration and separator3 follows
    // userLoginId, then ')' closes the text.
    return LoginFlowInput.toStringPrefix + flowKey + LoginFlowInput.separator +
        recaptchaConfiguration + LoginFlowInput.separator2 + userLoginId + LoginFlowInput.separator3 +
        password + ')'
  }

  companion object {
    lateinit var separator: String

    lateinit var separator2: String

    lateinit var separator3: String

    lateinit var toStringPrefix: String

    lateinit var nullMessage: String

    init {
      initStrings(false)
    }

    // Loads the string constants of this class.
    @JvmStatic
    fun initStrings(reload: Boolean) {
      // A true reload runs the false pass first and then reassigns all five strings.
      if (reload) initStrings(false)
      separator3 = UpiHandleResult.decryptString("")
      separator = UpiHandleResult.decryptString("")
      separator2 = UpiHandleResult.decryptString("")
      toStringPrefix = UpiHandleResult.decryptString("")
      nullMessage = UpiHandleResult.decryptString("")
    }
  }
}
