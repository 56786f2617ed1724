/*
 * Pairs a typename with an optional RecurringEntry. It gives equality and hashing over both
 * fields, and a toString built from companion strings assigned when the class loads.
 */
package app.graphql4

public class LeaderboardItem(
  public val typename: String,
  public val onNGPLeaderboard: RecurringEntry?,
) {
  /**
   * StringBuilder appends a null onNGPLeaderboard as the text null, so toString still produces
   * output when the entry is missing.
   */
  public override fun toString(): String =
    StringBuilder(toStringPrefix).append(typename).append(toStringSeparator).append(onNGPLeaderboard).append(')').toString()

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardItem) return false

    if (typename != other.typename) {
      return false
    }
    if (onNGPLeaderboard != other.onNGPLeaderboard) {
      return false
    }

    return true
  }

  /**
   * A null entry adds 0, so the hash is then typename hash * 31. For example, typename hash 3
   * gives 93.
   */
  public override fun hashCode(): Int {
    var result = typename.hashCode()
    result = (result * 31 + onNGPLeaderboard.hashCode())
    return result
  }

  private companion object {
    private lateinit var typenameName: String

    private lateinit var toStringPrefix: String

    private lateinit var toStringSeparator: String

    init {
      initStrings(false)
    }

    public fun initStrings(`z$storm`: Boolean) {
      var z: Boolean = `z$storm`
      if (z) {
        initStrings(false)
      }
      typenameName = StringDecoder2.decryptString("")
      toStringSeparator = StringDecoder2.decryptString("")
      toStringPrefix = StringDecoder2.decryptString("")
    }
  }
}
