/*
 * Wraps one non-null message string and compares, hashes and prints instances by that string
 * alone.
 */
package app.graphql4

class MessageHolder(
  val message: String,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MessageHolder) return false
    if (message != other.message) return false
    return true
  }

  override fun hashCode(): Int {
    return message.hashCode()
  }

  override fun toString(): String {
    // toStringPrefix is reachable unqualified because companion members are in scope. The
    // companion init sets it before any instance exists.
    return toStringPrefix + message + ')'
  }

  companion object {
    lateinit var toStringPrefix: String

    lateinit var nullMessage: String

    init {
      initStrings(false)
    }

    // Loads the string constants of this class.
    @JvmStatic
    fun initStrings(reload: Boolean) {
      if (reload) initStrings(false)
      toStringPrefix = UpiHandleResult.decryptString("")
      nullMessage = UpiHandleResult.decryptString("")
    }
  }
}
