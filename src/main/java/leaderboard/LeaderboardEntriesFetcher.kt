/*
 * Builds a NamedCountQuery from boardId and limit, runs it synchronously through the user agent's
 * GraphQL repository, and converts the response into a LeaderboardEntriesResult with
 * LeaderboardMapping.
 */
package leaderboard

import com.netflix.games.leaderboards.internal.Leaderboards
import com.netflix.mediaclient.service.user.UserAgent
import app.graphql4.NamedCountQuery

class LeaderboardEntriesFetcher(
    val boardId: String,
    val limit: Int,
    val userAgent: UserAgent
) {
    suspend fun fetchEntries(): Leaderboards.LeaderboardEntriesResult {
        val query = NamedCountQuery(boardId, limit)
        val result = userAgent.graphQLRepository.executeQuerySync(query)
        // Safe calls pass null to resolve when previousOccurrence or any nested link is missing.
        val leaderboard = result.dataAssertNoErrors.previousOccurrence?.__typename
        val entities = result.dataAssertNoErrors.previousOccurrence?.leaderboard?.topEntries?.leaderboardEntries
        val (status, paginatedLeaderboard) = LeaderboardMapping.mapper.resolve(leaderboard, entities)
        return Leaderboards.LeaderboardEntriesResult(paginatedLeaderboard, status)
    }
}
