/*
 * Pairs a handle string with an Int nextAvailableAfterMillis. Both fields define equality and
 * hashing. toString prints them with a prefix and a separator that the companion loads at class
 * initialisation.
 */
package app.graphql4

class RetryToken(
  val handle: String,
  val nextAvailableAfterMillis: Int,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RetryToken) return false
    if (handle != other.handle) return false
    if (nextAvailableAfterMillis != other.nextAvailableAfterMillis) return false
    return true
  }

  override fun hashCode(): Int {
    var result = handle.hashCode()
    // The Int is added unchanged: a handle hash of 3 and 500 millis give 31*3+500 = 593.
    result = 31 * result + nextAvailableAfterMillis
    return result
  }

  /**
   * Example layout: prefix, handle, separator, the millis number in decimal, then ')'.
   */
  override fun toString(): String =
      RetryToken.toStringPrefix + handle + RetryToken.separator + nextAvailableAfterMillis + ')'

  companion object {
    lateinit var toStringPrefix: String

    lateinit var separator: String

    lateinit var nullMessage: String

    init {
      initStrings(false)
    }

    // Loads the string constants of this class.
    @JvmStatic
    fun initStrings(reload: Boolean) {
      // With reload true, the false pass runs first, so each of the three strings is assigned
      // twice.
      if (reload) initStrings(false)
      toStringPrefix = UpiHandleResult.decryptString("")
      separator = UpiHandleResult.decryptString("")
      nullMessage = UpiHandleResult.decryptString("")
    }
  }
}
