package app.leaderboard

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.LeaderboardEventCompleted
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.leaderboards.internal.LeaderboardStatus
import com.netflix.games.leaderboards.internal.Leaderboards
import com.netflix.games.progression.leaderboards.LeaderboardOption
import leaderboard.LeaderboardEntriesFetcher
import leaderboard.LeaderboardEntryFetcher

// The steps LeaderboardClient launches: check the client's state, run the request, log its end, answer.

private fun logCompleted(client: LeaderboardClient, leaderboardId: String, queryType: LeaderboardService, status: LeaderboardStatus) {
    Logger.logEvent(LeaderboardEventCompleted(leaderboardId, queryType, status.name, client.options.gameSession?.sessionId))
}

/** Answers an entries request with [status] and no page. */
internal class EntriesFetch(
    private val client: LeaderboardClient,
    private val queryType: LeaderboardService,
    private val leaderboardId: String,
    private val status: LeaderboardStatus,
    private val cb: Leaderboards.LeaderboardEntriesCallback
) {
    operator fun invoke() {
        logCompleted(client, leaderboardId, queryType, status)
        cb.onResult(Leaderboards.LeaderboardEntriesResult(null, status))
    }
}

/** The top [count] entries of the leaderboard. */
internal class TopEntriesFetch(
    private val client: LeaderboardClient,
    private val leaderboardId: String,
    private val queryType: LeaderboardService,
    private val cb: Leaderboards.LeaderboardEntriesCallback,
    private val option: LeaderboardOption,
    private val count: Int
) {
    suspend operator fun invoke() {
        val status = LeaderboardClient.checkStatus(client, leaderboardId)
        if (status != LeaderboardStatus.OK) {
            LeaderboardClient.fetchEntries(client, queryType, leaderboardId, cb, status)
            return
        }
        val result = try {
            LeaderboardEntriesFetcher(leaderboardId, count, client.userAgent).fetchEntries()
        } catch (e: Exception) {
            LeaderboardClient.reportError(client, LeaderboardStatus.ERROR_INTERNAL, PlatformListener.decodeString(""), e)
            Leaderboards.LeaderboardEntriesResult(null, LeaderboardStatus.ERROR_INTERNAL)
        }
        logCompleted(client, leaderboardId, queryType, result.status)
        cb.onResult(result)
    }
}

/** The current player's own entry. */
internal class CurrentEntryFetch(
    private val client: LeaderboardClient,
    private val leaderboardId: String,
    private val queryType: LeaderboardService,
    private val cb: Leaderboards.LeaderboardEntryCallback,
    private val option: LeaderboardOption
) {
    suspend operator fun invoke() {
        val status = LeaderboardClient.checkStatus(client, leaderboardId)
        val result = if (status != LeaderboardStatus.OK) {
            Leaderboards.LeaderboardEntryResult(null, status)
        } else try {
            LeaderboardEntryFetcher(client.userAgent, leaderboardId).fetchEntry()
        } catch (e: Exception) {
            LeaderboardClient.reportError(client, LeaderboardStatus.ERROR_INTERNAL, PlatformListener.decodeString(""), e)
            Leaderboards.LeaderboardEntryResult(null, LeaderboardStatus.ERROR_INTERNAL)
        }
        logCompleted(client, leaderboardId, queryType, result.status)
        cb.onResult(result)
    }
}
