/*
 * Each fetch class runs one leaderboard request when invoked. It checks the leaderboard's state
 * through LeaderboardClient.checkStatus, runs a GraphQL query through a LeaderboardRequests built
 * on the user agent's client, logs a LeaderboardEventCompleted with the final status, and answers
 * its callback. The entries fetches share fetchPage for running the query and handling errors, and
 * they hand a failed check to LeaderboardClient.fetchEntries. The single-result fetches answer a
 * failed check themselves. A request that throws an Exception is reported and becomes an
 * ERROR_INTERNAL result, so the caller gets a result and no exception.
 */
package app.leaderboard

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.LeaderboardEventCompleted
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.leaderboards.internal.LeaderboardStatus
import com.netflix.games.leaderboards.internal.Leaderboards
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.mediaclient.service.user.UserAgentImpl2
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardEntriesAroundPlayerQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery
import leaderboard.LeaderboardRequests
import app.transport.gameSession

// The steps LeaderboardClient launches: check the client's state, run the request, log its end, answer.

private fun logCompleted(client: LeaderboardClient, leaderboardId: String, queryType: LeaderboardService, status: LeaderboardStatus) {
    // When the client's options carry no game session, the session id is null and the event is
    // still logged.
    Logger.logEvent(LeaderboardEventCompleted(leaderboardId, queryType, status.name, client.options.gameSession?.sessionId))
}

// The user agent's Apollo 4 client, for the current profile.
private fun requests(client: LeaderboardClient) =
    LeaderboardRequests((client.userAgent as UserAgentImpl2).graphQLClient, client.userAgent.currentProfileGuid)

/** Answers an entries request with [status] and no page. */
internal class EntriesFetch(
    private val client: LeaderboardClient,
    private val queryType: LeaderboardService,
    private val leaderboardId: String,
    private val status: LeaderboardStatus,
    private val cb: Leaderboards.LeaderboardEntriesCallback
) {
    // Handles a request that cannot run. The completion is logged with the given status before the
    // callback gets an empty result, so this path is logged in the same way as a request that ran.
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
        // The state check comes first, and no query is sent unless it returns OK.
        val status = LeaderboardClient.checkStatus(client, leaderboardId)
        if (status != LeaderboardStatus.OK) {
            LeaderboardClient.fetchEntries(client, queryType, leaderboardId, cb, status)
            // Without this return, the query would also be sent after a failed check had been
            // handed off.
            return
        }
        fetchPage(client, leaderboardId, queryType, cb, LeaderboardTopEntriesQuery(leaderboardId, count))
    }
}

/** Runs a page request after the state check; a thrown error is reported and answered ERROR_INTERNAL. */
private suspend fun fetchPage(
    client: LeaderboardClient,
    leaderboardId: String,
    queryType: LeaderboardService,
    cb: Leaderboards.LeaderboardEntriesCallback,
    query: LeaderboardOperation
) {
    // The try yields either the server's page or an ERROR_INTERNAL result with no page, so the log
    // and the callback below run on both paths.
    val result = try {
        requests(client).entries(query)
    } catch (e: Exception) {
        // Only Exception is caught. An Error thrown by the request passes up to the launching
        // coroutine, and then neither the log nor the callback runs.
        LeaderboardClient.reportError(client, LeaderboardStatus.ERROR_INTERNAL, PlatformListener.decodeString(""), e)
        Leaderboards.LeaderboardEntriesResult(null, LeaderboardStatus.ERROR_INTERNAL)
    }
    // The logged status is read from the result, so it matches what the callback receives.
    logCompleted(client, leaderboardId, queryType, result.status)
    cb.onResult(result)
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
        // Unlike the entries fetches, this fetch answers a failed check itself with a null entry
        // and the check's status, and that answer still goes through the log below.
        val result = if (status != LeaderboardStatus.OK) {
            Leaderboards.LeaderboardEntryResult(null, status)
        } else try {
            requests(client).currentEntry(LeaderboardCurrentPlayerEntryQuery(leaderboardId))
        } catch (e: Exception) {
            LeaderboardClient.reportError(client, LeaderboardStatus.ERROR_INTERNAL, PlatformListener.decodeString(""), e)
            Leaderboards.LeaderboardEntryResult(null, LeaderboardStatus.ERROR_INTERNAL)
        }
        logCompleted(client, leaderboardId, queryType, result.status)
        cb.onResult(result)
    }
}

/** The leaderboard's name and entry count. */
internal class LeaderboardInfoFetch(
    private val client: LeaderboardClient,
    private val leaderboardId: String,
    private val queryType: LeaderboardService,
    private val cb: Leaderboards.LeaderboardInfoCallback,
    private val option: LeaderboardOption
) {
    suspend operator fun invoke() {
        val status = LeaderboardClient.checkStatus(client, leaderboardId)
        // This has the same shape as the current-entry fetch: the null info carries either a
        // failed check's status or ERROR_INTERNAL.
        val result = if (status != LeaderboardStatus.OK) {
            Leaderboards.LeaderboardInfoResult(null, status)
        } else try {
            requests(client).info(LeaderboardInfoQuery(leaderboardId))
        } catch (e: Exception) {
            LeaderboardClient.reportError(client, LeaderboardStatus.ERROR_INTERNAL, PlatformListener.decodeString(""), e)
            Leaderboards.LeaderboardInfoResult(null, LeaderboardStatus.ERROR_INTERNAL)
        }
        logCompleted(client, leaderboardId, queryType, result.status)
        cb.onResult(result)
    }
}

/** [count] entries around the current player's own. */
internal class AroundEntriesFetch(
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
        // The query carries both the leaderboard id and count, so count limits how many entries
        // around the player's own are asked for.
        fetchPage(client, leaderboardId, queryType, cb, LeaderboardEntriesAroundPlayerQuery(leaderboardId, count))
    }
}

/** [count] entries after or before [cursor], a cursor of an earlier page. */
internal class MoreEntriesFetch(
    private val client: LeaderboardClient,
    private val leaderboardId: String,
    private val queryType: LeaderboardService,
    private val cb: Leaderboards.LeaderboardEntriesCallback,
    private val option: LeaderboardOption,
    private val cursor: String,
    private val count: Int,
    private val direction: FetchDirection
) {
    suspend operator fun invoke() {
        val status = LeaderboardClient.checkStatus(client, leaderboardId)
        if (status != LeaderboardStatus.OK) {
            LeaderboardClient.fetchEntries(client, queryType, leaderboardId, cb, status)
            return
        }
        // direction.name sends the enum constant's name as a string, so renaming a FetchDirection
        // constant changes what the server receives.
        fetchPage(client, leaderboardId, queryType, cb, LeaderboardMoreEntriesQuery(leaderboardId, cursor, count, direction.name))
    }
}
