/*
 * Holds a type name plus two optional branches: onNGPSSOLoginSuccess, which holds an
 * AccountHolder, and onNGPSSOLoginFailure, which holds a FailureDetail. An absent branch is null.
 * The getters return the fields unchanged. Equality, hashing and toString go through all three
 * fields in declaration order, and toString uses labels that the companion decodes when it is
 * first initialized.
 */
package app.graphql4

class SsoLoginResult(
  private val typename: String,
  private val onNGPSSOLoginSuccess: AccountHolder?,
  private val onNGPSSOLoginFailure: FailureDetail?) {
  fun getOnNGPSSOLoginFailure(): FailureDetail? = onNGPSSOLoginFailure

  fun getOnNGPSSOLoginSuccess(): AccountHolder? = onNGPSSOLoginSuccess

  fun getTypename(): String = typename

  override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SsoLoginResult) return false
      if (typename != other.typename) return false
      if (onNGPSSOLoginSuccess != other.onNGPSSOLoginSuccess) return false
      if (onNGPSSOLoginFailure != other.onNGPSSOLoginFailure) return false
      return true
  }

  /**
   * Computes (typename*31 + success)*31 + failure, and a null branch counts as 0. With typename
   * hash 1 and both branches null, this gives 31*31 = 961.
   */
  override fun hashCode(): Int {
      var res = typename.hashCode() * 31
      val inc = onNGPSSOLoginSuccess?.hashCode() ?: 0
      res += inc
      res = res * 31
      val addr = onNGPSSOLoginFailure?.hashCode() ?: 0
      res += addr
      return res
  }

  /**
   * StringBuilder.append writes an absent branch as the text null between the decoded labels.
   */
  override fun toString(): String {
      val sb = StringBuilder(toStringPrefix)
      val addr = typename
      sb.append(addr)
      val addr1 = toStringAfterA
      sb.append(addr1)
      val addr2 = onNGPSSOLoginSuccess
      sb.append(addr2)
      val addr3 = toStringAfterB
      sb.append(addr3)
      val addr4 = onNGPSSOLoginFailure
      sb.append(addr4)
      val closed = sb.append(')')
      val result = closed.toString()
      return result
  }

  companion object {
      internal lateinit var nullCheckMessage: String

      internal lateinit var toStringAfterA: String

      internal lateinit var toStringAfterB: String

      internal lateinit var toStringPrefix: String

      init {
          initStrings(false)
      }

      // Decodes the string constants used by this class.
      @JvmStatic
      fun initStrings(doInit: Boolean) {
          // With true, the false pass runs first, then all four strings are decoded again.
          if (doInit) {
              initStrings(false)
          }
          nullCheckMessage = StringDecoder2.decryptString("")
          toStringAfterB = StringDecoder2.decryptString("")
          toStringPrefix = StringDecoder2.decryptString("")
          toStringAfterA = StringDecoder2.decryptString("")
      }
  }
}
