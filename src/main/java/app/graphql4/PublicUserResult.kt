/*
 * Holds a type name plus three optional branches: onNGPPublicUser, onNGPPublicUserNotFoundError
 * and onNGPPublicUserLookupError. An absent branch is null. The getters return the fields
 * unchanged. equals, hashCode and toString cover all four fields in declaration order, and
 * toString joins them with labels that the companion decodes when it is first initialized.
 */
package app.graphql4

class PublicUserResult(
  private val typename: String,
  private val onNGPPublicUser: IdentityRecord?,
  private val onNGPPublicUserNotFoundError: UserDescriptionRef?,
  private val onNGPPublicUserLookupError: UserDescription?) {
  fun getOnNGPPublicUser(): IdentityRecord? = onNGPPublicUser

  fun getOnNGPPublicUserLookupError(): UserDescription? = onNGPPublicUserLookupError

  fun getOnNGPPublicUserNotFoundError(): UserDescriptionRef? = onNGPPublicUserNotFoundError

  fun getTypename(): String = typename

  override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PublicUserResult) return false
      if (typename != other.typename) return false
      if (onNGPPublicUser != other.onNGPPublicUser) return false
      if (onNGPPublicUserNotFoundError != other.onNGPPublicUserNotFoundError) return false
      if (onNGPPublicUserLookupError != other.onNGPPublicUserLookupError) return false
      return true
  }

  /**
   * Computes ((typename*31 + user)*31 + notFound)*31 + lookupError, and a null branch counts as 0.
   * With typename hash 2 and every branch null, this gives 2*31*31*31 = 59582.
   */
  override fun hashCode(): Int {
      var res = typename.hashCode() * 31
      val inc = onNGPPublicUser?.hashCode() ?: 0
      res += inc
      res = res * 31
      val addr = onNGPPublicUserNotFoundError?.hashCode() ?: 0
      res += addr
      res = res * 31
      val addr1 = onNGPPublicUserLookupError?.hashCode() ?: 0
      res += addr1
      return res
  }

  /**
   * StringBuilder.append writes a null branch as the text null, so every label still appears.
   */
  override fun toString(): String {
      val sb = StringBuilder(toStringPrefix)
      val addr = typename
      sb.append(addr)
      val addr1 = toStringAfterA
      sb.append(addr1)
      val addr2 = onNGPPublicUser
      sb.append(addr2)
      val addr3 = toStringAfterB
      sb.append(addr3)
      val addr4 = onNGPPublicUserNotFoundError
      sb.append(addr4)
      val addr5 = toStringAfterC
      sb.append(addr5)
      val addr6 = onNGPPublicUserLookupError
      sb.append(addr6)
      val closed = sb.append(')')
      val result = closed.toString()
      return result
  }

  companion object {
      internal lateinit var nullCheckMessage: String

      internal lateinit var toStringAfterA: String

      internal lateinit var toStringAfterB: String

      internal lateinit var toStringAfterC: String

      internal lateinit var toStringPrefix: String

      init {
          initStrings(false)
      }

      // Decodes the string constants used by this class.
      @JvmStatic
      fun initStrings(doInit: Boolean) {
          // With true, the false pass runs first, then all five strings are decoded again.
          if (doInit) {
              initStrings(false)
          }
          nullCheckMessage = StringDecoder2.decryptString("")
          toStringPrefix = StringDecoder2.decryptString("")
          toStringAfterB = StringDecoder2.decryptString("")
          toStringAfterA = StringDecoder2.decryptString("")
          toStringAfterC = StringDecoder2.decryptString("")
      }
  }
}
