/*
 * Runs one leaderboard query for the given profile and shapes the reply into board info, a page of
 * entries, or the player's own entry. All three go through send. It folds exceptions, GraphQL
 * errors and a missing or unknown board into a status with no board, and returns a board only
 * alongside OK. Each public method builds its result from that pair, adding its own checks on the
 * page or the own entry.
 */
package leaderboard

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.leaderboards.internal.LeaderboardStatus
import com.netflix.games.leaderboards.internal.Leaderboards
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.b.set as GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation
import leaderboard2.LeaderboardEntryImpl
import leaderboard2.LeaderboardInfoImpl
import leaderboard2.LeaderboardPageImpl

/**
 * Sends the leaderboard reads (graphql.data.LeaderboardOperation) for the current profile and turns
 * the answers into the results LeaderboardClient hands back: a failed call is ERROR_NETWORK or
 * ERROR_INTERNAL, an unknown board ERROR_UNKNOWN_LEADERBOARD, a missing own entry ERROR_ENTRY_NOT_FOUND.
 */
internal class LeaderboardRequests(private val client: GraphQLClient, private val profileGuid: String?) {

    suspend fun info(query: LeaderboardOperation): Leaderboards.LeaderboardInfoResult {
        val (status, board) = send(query)
        // With no board, send's status already says why, so it is passed on as is.
        return if (board == null) {
            Leaderboards.LeaderboardInfoResult(null, status)
        } else {
            Leaderboards.LeaderboardInfoResult(
                LeaderboardInfoImpl(board.name, board.entryCount, board.nextStartDate, board.startDate), status
            )
        }
    }

    suspend fun entries(query: LeaderboardOperation): Leaderboards.LeaderboardEntriesResult {
        val (status, board) = send(query)
        // A board without a page also lands here with status OK. The when then checks the own
        // entry to choose between ERROR_ENTRY_NOT_FOUND and ERROR_UNKNOWN.
        val page = board?.page ?: return Leaderboards.LeaderboardEntriesResult(
            null,
            when {
                // A failure status from send wins over the checks below.
                status != LeaderboardStatus.OK -> status
                board?.currentPlayerEntry?.__typename == LeaderboardOperation.TYPE_ENTRY_NOT_FOUND ->
                    LeaderboardStatus.ERROR_ENTRY_NOT_FOUND
                else -> LeaderboardStatus.ERROR_UNKNOWN
            }
        )
        return Leaderboards.LeaderboardEntriesResult(
            LeaderboardPageImpl(
                page.startCursor.takeIf { page.hasPreviousPage }, page.endCursor.takeIf { page.hasNextPage },
                page.hasNextPage, page.hasPreviousPage,
                page.entries.filter { it.__typename == LeaderboardOperation.TYPE_ENTRY }.map(::entry)
            ),
            status
        )
    }

    suspend fun currentEntry(query: LeaderboardOperation): Leaderboards.LeaderboardEntryResult {
        val (status, board) = send(query)
        if (board == null) return Leaderboards.LeaderboardEntryResult(null, status)
        val own = board.currentPlayerEntry
        // The own entry's typename picks the result. A null own entry or any other typename gives
        // ERROR_UNKNOWN, and both error cases replace send's OK.
        return when (own?.__typename) {
            LeaderboardOperation.TYPE_ENTRY -> Leaderboards.LeaderboardEntryResult(entry(own), status)
            LeaderboardOperation.TYPE_ENTRY_NOT_FOUND ->
                Leaderboards.LeaderboardEntryResult(null, LeaderboardStatus.ERROR_ENTRY_NOT_FOUND)
            else -> Leaderboards.LeaderboardEntryResult(null, LeaderboardStatus.ERROR_UNKNOWN)
        }
    }

    private fun entry(e: LeaderboardOperation.Entry) =
        LeaderboardEntryImpl(e.position, e.rank, e.score, e.playerId ?: "", e.handle)

    /** The board answered, with OK; or no board and the status saying why. */
    private suspend fun send(query: LeaderboardOperation): Pair<LeaderboardStatus, LeaderboardOperation.Leaderboard?> {
        val response: ApolloResponse<LeaderboardOperation.Data> = try {
            // Runs the query with profileGuid, which may be null. Any exception it throws is
            // turned into a status by the catches below.
            client.getMetric(query, profileGuid)
        } catch (e: ApolloNetworkException) {
            Log.error(TAG, e.toString())
            return LeaderboardStatus.ERROR_NETWORK to null
        } catch (e: ApolloException) {
            Log.error(TAG, e.toString())
            return LeaderboardStatus.ERROR_INTERNAL to null
        }
        val board = response.data?.leaderboard
        return when {
            // A reply with GraphQL errors counts as ERROR_INTERNAL even when data came back with
            // it.
            response.hasErrors() || board == null -> LeaderboardStatus.ERROR_INTERNAL to null
            board.__typename == LeaderboardOperation.TYPE_UNKNOWN_LEADERBOARD ->
                LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD to null
            else -> LeaderboardStatus.OK to board
        }
    }

    private companion object {
        const val TAG = "nf_leaderboard"
    }
}
