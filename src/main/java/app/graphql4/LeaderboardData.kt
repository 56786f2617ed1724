/*
 * Query response data holding one NgpLeaderboardRef, which may be null.
 */
package app.graphql4

import com.apollographql.apollo3.api.Query

data class LeaderboardData(
  val ngpLeaderboard_previousOccurrence: NgpLeaderboardRef?,
) : Query.Data
