/*
 * Wraps an optional list of optional SuccessResult entries, and bases equality and hashing on the
 * list as a whole. toString lets ListJoiner append the entries after the prefix.
 */
package app.graphql4

import app.hash.ListJoiner

class InfoList2(
  val infos: List<SuccessResult?>?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InfoList2) return false

    if (infos != other.infos) return false

    return true
  }

  override fun hashCode(): Int {
    // A null list gives 0. A present list hashes from its elements in order, and null entries are
    // allowed inside it.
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
      if(x){initStrings(false)}
      toStringPrefix=decryptString("")
    }
  }
}
