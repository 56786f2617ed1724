/*
 * Pairs a __typename string with a nullable pinotSectionListPage of type ProfileFragmentData. Both
 * fields drive equality and hashing. toString places a companion-loaded separator between them
 * after a prefix.
 */
package app.graphql4

import app.graphql5.ProfileFragmentData

class SectionListItem(
  val __typename: String,
  val pinotSectionListPage: ProfileFragmentData?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SectionListItem) return false
    if (__typename != other.__typename) return false
    if (pinotSectionListPage != other.pinotSectionListPage) return false
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // A null pinotSectionListPage adds 0, so the hash then equals 31 times the typename hash.
    result = 31 * result + pinotSectionListPage.hashCode()
    return result
  }

  override fun toString(): String {
    // Output order is prefix, typename, separator, page value, then ')'.
    return SectionListItem.toStringPrefix + __typename + SectionListItem.separator +
        pinotSectionListPage + ')'
  }

  companion object {
    lateinit var toStringPrefix: String

    lateinit var nullMessage: String

    lateinit var separator: String

    init {
      initStrings(false)
    }

    // Loads the string constants of this class.
    @JvmStatic
    fun initStrings(reload: Boolean) {
      // A true reload first runs the false pass, then sets all three strings again.
      if (reload) initStrings(false)
      toStringPrefix = UpiHandleResult.decryptString("")
      nullMessage = UpiHandleResult.decryptString("")
      separator = UpiHandleResult.decryptString("")
    }
  }
}
