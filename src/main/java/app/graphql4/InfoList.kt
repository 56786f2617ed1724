/*
 * Holds the nullable result list, compares and hashes by that list alone, and prints through
 * ListJoiner with a prefix and a closing ')'.
 */
package app.graphql4

import app.hash.ListJoiner

// The list of results the push-consent revocation answers with (read by adapters.ItemListAdapter); twin of InfoList2.
class InfoList(
  val infos: List<SuccessData?>?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InfoList) return false

    if (infos != other.infos) return false

    return true
  }

  override fun hashCode(): Int {
    // A null list hashes to 0, in line with equals.
    var result = infos?.hashCode() ?: 0
    return result
  }

  override fun toString(): String = ListJoiner.joinValues(StringBuilder(toStringPrefix), infos, ')')

  companion object {
    private lateinit var toStringPrefix: String

    init {
      initStrings(false)
    }

    @JvmStatic
    fun initStrings(x: Boolean) {
      // Passing true only runs the false call first; the prefix is assigned either way.
      if(x){initStrings(false)}
      toStringPrefix=decryptString("")
    }
  }
}
