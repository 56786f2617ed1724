/*
 * Wraps a single AccountFieldsRef and takes equality, hashing and text form all from that one
 * field. The companion's init block calls initStrings when the class loads, which sets the
 * toString prefix before any instance can print itself.
 */
package app.graphql4

class AccountHolder2(
  val account: AccountFieldsRef,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AccountHolder2) return false

    if (account != other.account) return false

    return true
  }

  override fun hashCode(): Int {
    var result = account.hashCode()
    return result
  }

  override fun toString(): String = StringBuilder(toStringPrefix).append(account).append(')').toString()

  companion object {
    private lateinit var accountParamName: String

    private lateinit var toStringPrefix: String

    init {
      initStrings(false)
    }

    @JvmStatic
    fun initStrings(x: Boolean) {
      // Passing true runs the assignments twice, because the nested call passes false and so does
      // not recurse further.
      if(x){initStrings(false)}
      accountParamName=decryptString("")
      toStringPrefix=decryptString("")
    }
  }
}
