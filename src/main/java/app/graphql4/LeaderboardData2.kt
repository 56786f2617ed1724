package app.graphql4

import com.apollographql.apollo3.api.Query

data class LeaderboardData2(
  val ngpLeaderboard: LeaderboardField?,
) : Query.Data {
  override fun toString(): String =
    StringBuilder(toStringPrefix).append(ngpLeaderboard).append(')').toString()

  companion object {
    lateinit var toStringPrefix: String

    // Decodes the string constant; a true flag decodes it once more beforehand.
    fun initStrings(twice: Boolean) {
      if (twice) initStrings(false)

      toStringPrefix = StringDecoder2.decryptString("")
    }

    init {
      initStrings(false)
    }
  }
}
