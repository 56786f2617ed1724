/*
 * Holds a previous-occurrence object: its __typename and an optional NamedEntries branch named
 * onNGPLeaderboard. equals and hashCode compare the two fields in the same order. toString joins
 * them with labels that the companion fills through initStrings.
 */
package app.graphql4

class PreviousOccurrence(
    val __typename: String,
    val onNGPLeaderboard: NamedEntries?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PreviousOccurrence) return false
    if (__typename != other.__typename) return false
    if (onNGPLeaderboard != other.onNGPLeaderboard) return false
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // A null branch adds 0, giving 31 times the typename hash.
    result = 31 * result + (onNGPLeaderboard?.hashCode() ?: 0)
    return result
  }

  /**
   * The branch is printed as "null" when it is absent.
   */
  override fun toString(): String = buildString {
    append(toStringPrefix)
    append(__typename)
    append(toStringSeparatorA)
    append(onNGPLeaderboard)
    append(')')
  }

  companion object {
    lateinit var toStringPrefix: String

    lateinit var typenameParamName: String

    lateinit var toStringSeparatorA: String

    init {
      initStrings(false)
    }
    fun initStrings(reload: Boolean) {
      if (reload) {
        initStrings(false)
      }
      toStringPrefix = UpiHandleResult.decryptString("")
      typenameParamName = UpiHandleResult.decryptString("")
      toStringSeparatorA = UpiHandleResult.decryptString("")
    }
  }
}
