/*
 * Holds a type name and an optional PlayerSlot branch, with equality and hashing over both fields.
 * The companion's load-time initStrings call sets the separator and prefix that toString places
 * around them.
 */
package app.graphql4

class LeaderboardItem3(
  val __typename: String,
  val onNGPLeaderboard: PlayerSlot?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardItem3) return false

    if (__typename != other.__typename) return false
    if (onNGPLeaderboard != other.onNGPLeaderboard) return false

    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // For example, with a type name hashing to 10 and a branch hashing to 2, the result is 31 * 10
    // + 2 = 312.
    result = 31 * result + (onNGPLeaderboard?.hashCode() ?: 0)
    return result
  }

  /**
   * StringBuilder.append writes a null onNGPLeaderboard as "null" rather than failing.
   */
  override fun toString(): String = StringBuilder(toStringPrefix).append(__typename).append(toStringSeparator).append(onNGPLeaderboard).append(')').toString()

  companion object {
    private lateinit var toStringSeparator: String

    private lateinit var guaranteeTypename: String

    private lateinit var toStringPrefix: String

    init {
      initStrings(false)
    }

    @JvmStatic
    fun initStrings(x: Boolean) {
      if(x){initStrings(false)}
      toStringSeparator=decryptString("")
      guaranteeTypename=decryptString("")
      toStringPrefix=decryptString("")
    }
  }
}
