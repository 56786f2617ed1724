package app.graphql4

import app.graphql.EnumTypes

/**
 * Pairs an optional EnumTypes reason with an optional NamedValue holding its localized string.
 * Equality and hashing cover both fields, and a null in either position is handled explicitly.
 * toString prints the pair with a prefix and a separator that the companion sets through
 * initStrings.
 */
class ReasonLocalized(
    val reason: EnumTypes?,
    val localizedString: NamedValue?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ReasonLocalized) return false
    if (reason != other.reason) return false
    if (localizedString != other.localizedString) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash starts at 0 for a null reason, so with both fields null it is 0.
    var result = reason?.hashCode() ?: 0
    result = 31 * result + (localizedString?.hashCode() ?: 0)
    return result
  }

  /**
   * Either field prints as "null" when it is absent.
   */
  override fun toString(): String = buildString {
    append(toStringPrefix)
    append(reason)
    append(toStringSeparator)
    append(localizedString)
    append(')')
  }

  companion object {
    lateinit var toStringSeparator: String

    lateinit var toStringPrefix: String

    init {
      initStrings(false)
    }
    fun initStrings(reload: Boolean) {
      if (reload) {
        initStrings(false)
      }
      toStringSeparator = UpiHandleResult.decryptString("")
      toStringPrefix = UpiHandleResult.decryptString("")
    }
  }
}
