/*
 * Wraps a single nullable string and compares, hashes and prints instances by it alone.
 */
package app.graphql4

class ValueHolder2(
  val value: String?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ValueHolder2) return false
    if (value != other.value) return false
    return true
  }

  override fun hashCode(): Int {
    // A null value hashes to 0 through Kotlin's nullable extension, and toString prints it as
    // null.
    return value.hashCode()
  }

  override fun toString(): String {
    return ValueHolder2.toStringPrefix + value + ')'
  }

  companion object {
    lateinit var toStringPrefix: String

    init {
      initStrings(false)
    }

    // Loads the string constants of this class.
    @JvmStatic
    fun initStrings(reload: Boolean) {
      if (reload) initStrings(false)
      toStringPrefix = UpiHandleResult.decryptString("")
    }
  }
}
