/*
 * Holds the parsed result of a query whose single field, ngpLeaderboard, may be null. Equality and
 * hashing rest on that field alone. toString joins a prefix, loaded by the companion when the
 * class initialises, with the field and a closing parenthesis.
 */
package app.graphql4

import com.apollographql.apollo3.api.Query

class LeaderboardData4(
  val ngpLeaderboard: LeaderboardTypeRef?,
) : Query.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardData4) return false
    if (ngpLeaderboard != other.ngpLeaderboard) return false
    return true
  }

  override fun hashCode(): Int {
    // A null ngpLeaderboard hashes to 0 through Kotlin's nullable hashCode extension.
    return ngpLeaderboard.hashCode()
  }

  override fun toString(): String {
    return LeaderboardData4.toStringPrefix + ngpLeaderboard + ')'
  }

  companion object {
    lateinit var toStringPrefix: String

    init {
      initStrings(false)
    }

    // Loads the string constants of this class.
    @JvmStatic
    fun initStrings(reload: Boolean) {
      // With reload true, the method first runs the plain pass and then assigns again, so the
      // field is set twice. The companion init passes false.
      if (reload) initStrings(false)
      toStringPrefix = UpiHandleResult.decryptString("")
    }
  }
}
