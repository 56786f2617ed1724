/*
 * Pairs a __typename string with a nullable onNGPLeaderboard value. equals, hashCode and toString
 * use both fields. The companion holds the string pieces for toString and loads them once when the
 * class initialises.
 */
package app.graphql4

class LeaderboardItem2(
  val __typename: String,
  val onNGPLeaderboard: NamedEntries2?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardItem2) return false
    if (__typename != other.__typename) return false
    if (onNGPLeaderboard != other.onNGPLeaderboard) return false
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // Example: a typename hash of 7 with a null onNGPLeaderboard gives 31*7+0 = 217.
    result = 31 * result + onNGPLeaderboard.hashCode()
    return result
  }

  override fun toString(): String {
    // Output order is prefix, typename, separator, onNGPLeaderboard, then ')'.
    return LeaderboardItem2.toStringPrefix + __typename + LeaderboardItem2.separator + onNGPLeaderboard + ')'
  }

  companion object {
    lateinit var toStringPrefix: String

    lateinit var typenameMessage: String

    lateinit var separator: String

    init {
      initStrings(false)
    }

    // Loads the string constants of this class.
    @JvmStatic
    fun initStrings(reload: Boolean) {
      if (reload) initStrings(false)
      // The fields are assigned in a different order from their declarations, but each assignment
      // is independent, so the order does not change the result.
      separator = UpiHandleResult.decryptString("")
      toStringPrefix = UpiHandleResult.decryptString("")
      typenameMessage = UpiHandleResult.decryptString("")
    }
  }
}
