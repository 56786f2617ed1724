/*
 * Query result data holding the single nullable ngpLeaderboard field, compared and hashed by that
 * field alone. Its toString prefix is a companion label that initStrings fills during companion
 * initialization.
 */
package app.graphql4

import com.apollographql.apollo3.api.Query

public class LeaderboardData6(
  public val ngpLeaderboard: LeaderboardField2?,
) : Query.Data {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardData6) return false
    if (ngpLeaderboard != other.ngpLeaderboard) return false
    return true
  }

  /**
   * Data with no leaderboard hashes to 0 and equals any other instance whose field is null.
   */
  public override fun hashCode(): Int = ngpLeaderboard?.hashCode() ?: 0

  public override fun toString(): String = toStringPrefix + ngpLeaderboard + ')'

  public companion object {
    internal lateinit var toStringPrefix: String

    init {
      initStrings(false)
    }

    // Decodes the labels used by toString; a true flag runs the decoding twice.
    @JvmStatic
    public fun initStrings(internalRun: Boolean) {
      if (internalRun) {
        initStrings(false)
      }
      toStringPrefix = UpiHandleResult.decryptString("")
    }
  }
}
