/*
 * Serves as the Apollo Query.Data root, holding an optional LeaderboardItem4 under the
 * ngpLeaderboard field; equals, hashCode and toString all depend on that one value.
 */
package app.graphql4

import com.apollographql.apollo3.api.Query

class LeaderboardData7(
    val ngpLeaderboard: LeaderboardItem4?,
): Query.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardData7) return false
    if (ngpLeaderboard != other.ngpLeaderboard) return false
    return true
  }

  override fun hashCode(): Int {
    // Kotlin's hashCode on a nullable value gives 0 for null, so every result without a
    // leaderboard hashes the same.
    return ngpLeaderboard.hashCode()
  }

  override fun toString(): String = buildString {
    append(toStringPrefix)
    append(ngpLeaderboard)
    append(')')
  }

  companion object {
    lateinit var toStringPrefix: String

    init {
      initStrings(false)
    }
    fun initStrings(reload: Boolean) {
      if (reload) {
        initStrings(false)
      }
      toStringPrefix = UpiHandleResult.decryptString("")
    }
  }
}
