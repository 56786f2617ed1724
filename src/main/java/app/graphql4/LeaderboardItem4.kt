/*
 * Holds one leaderboard object as its __typename plus an optional PlayerEntryData branch named
 * onNGPLeaderboard. Two instances are equal only when both the typename and the branch match, and
 * the hash mixes the same pair in the same order. toString joins them with labels that the
 * companion sets through initStrings.
 */
package app.graphql4

class LeaderboardItem4(
    val __typename: String,
    val onNGPLeaderboard: PlayerEntryData?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardItem4) return false
    if (__typename != other.__typename) return false
    if (onNGPLeaderboard != other.onNGPLeaderboard) return false
    return true
  }

  override fun hashCode(): Int {
    // Example: with a null branch the result is 31 times the typename hash, because the branch
    // adds 0.
    var result = __typename.hashCode()
    result = 31 * result + (onNGPLeaderboard?.hashCode() ?: 0)
    return result
  }

  /**
   * A missing branch is printed as "null" by StringBuilder.append.
   */
  override fun toString(): String = buildString {
    append(toStringPrefix)
    append(__typename)
    append(toStringSeparatorA)
    append(onNGPLeaderboard)
    append(')')
  }

  companion object {
    lateinit var toStringSeparatorA: String

    lateinit var toStringPrefix: String

    lateinit var typenameParamName: String

    init {
      initStrings(false)
    }
    fun initStrings(reload: Boolean) {
      if (reload) {
        initStrings(false)
      }
      toStringSeparatorA = UpiHandleResult.decryptString("")
      typenameParamName = UpiHandleResult.decryptString("")
      toStringPrefix = UpiHandleResult.decryptString("")
    }
  }
}
