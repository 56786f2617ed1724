/*
 * Adapts the callback-based Leaderboards service to the public LeaderboardsApi. Each API method
 * forwards its arguments unchanged to the matching Leaderboards call. When that call invokes its
 * completion lambda, a private toNetflixResult extension converts the result and hands it to the
 * caller's Callback. A result becomes data only when its status is OK and its payload is non-null;
 * every other case becomes an error carrying the status value. The class is also a CoroutineScope,
 * defaulting to Dispatchers.IO, and a LoggingContext, although the methods here start no
 * coroutines and log nothing themselves.
 */
package com.netflix.games.leaderboards.internal

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardEntry
import com.netflix.games.progression.leaderboards.LeaderboardInfo
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.games.progression.leaderboards.LeaderboardPage
import com.netflix.games.progression.leaderboards.LeaderboardsApi
import com.netflix.games.util.Logger
import com.netflix.games.util.LoggingContext

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Internal Functional Client implementation
 */
internal class LeaderboardsClientImpl(
    private val leaderboards: Leaderboards,
    override val logger: Logger,
    override val tag: String = TAG,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : LeaderboardsApi, CoroutineScope, LoggingContext {

    override fun getLeaderboardInfo(
        leaderboardName: String,
        leaderboardOption: LeaderboardOption,
        callback: Callback<LeaderboardInfo>
    ) {
        // The caller's callback runs on whichever thread Leaderboards uses to invoke this lambda,
        // because no context switch happens here.
        leaderboards.getLeaderboardInfo(leaderboardName, leaderboardOption) {
            callback.onResult(it.toNetflixResult())
        }
    }

    override fun getTopLeaderboardEntries(
        leaderboardName: String,
        maxEntries: Int,
        leaderboardOption: LeaderboardOption,
        callback: Callback<LeaderboardPage>
    ) {
        leaderboards.getTopEntries(leaderboardName, maxEntries, leaderboardOption) {
            callback.onResult(it.toNetflixResult())
        }
    }

    override fun getPlayerCentricLeaderboardEntries(
        leaderboardName: String,
        maxEntries: Int,
        leaderboardOption: LeaderboardOption,
        callback: Callback<LeaderboardPage>
    ) {
        // The player-centric API name maps onto the service's entries-around-current-player query,
        // with the same size and option arguments.
        leaderboards.getEntriesAroundCurrentPlayer(
            leaderboardName,
            maxEntries,
            leaderboardOption
        ) {
            callback.onResult(it.toNetflixResult())
        }
    }

    override fun getMoreLeaderboardEntries(
        leaderboardName: String,
        cursor: String,
        maxEntries: Int,
        direction: FetchDirection,
        leaderboardOption: LeaderboardOption,
        callback: Callback<LeaderboardPage>
    ) {
        // Cursor, maxEntries and direction are passed straight through without validation, so any
        // range checks belong to Leaderboards.
        leaderboards.getMoreEntries(
            leaderboardName,
            cursor,
            maxEntries,
            direction,
            leaderboardOption
        ) {
            callback.onResult(it.toNetflixResult())
        }
    }

    override fun getPlayerLeaderboardEntry(
        leaderboardName: String,
        leaderboardOption: LeaderboardOption,
        callback: Callback<LeaderboardEntry>
    ) {
        leaderboards.getCurrentPlayerEntry(leaderboardName, leaderboardOption) {
            callback.onResult(it.toNetflixResult())
        }
    }

    /**
     * Builds a page by copying each entry's position, rank and score and renaming player to
     * profile. When status is OK, leaderboardEntries must be non-null, or the !! throws inside the
     * completion lambda and the callback is never reached. For example, an OK status with a null
     * page still yields withError(status.value).
     */
    private fun Leaderboards.LeaderboardEntriesResult.toNetflixResult(): NetflixResult<LeaderboardPage> {
        // Copying the property into a local val lets the null check below smart-cast it.
        val page = this.page
        return if (status == LeaderboardStatus.OK && page != null) {
            NetflixResult.withData(
                LeaderboardPage(
                    leaderboardEntries = page.leaderboardEntries!!.map {
                        LeaderboardEntry(
                            position = it.position,
                            rank = it.rank,
                            score = it.score,
                            profile = it.player
                        )
                    },
                    startCursor = page.startCursor,
                    endCursor = page.endCursor
                )
            )
        } else {
            NetflixResult.withError(status.value)
        }
    }

    /**
     * Uses the same OK-and-non-null rule for a single entry, with the same field mapping as page
     * entries.
     */
    private fun Leaderboards.LeaderboardEntryResult.toNetflixResult(): NetflixResult<LeaderboardEntry> {
        val entry = this.leaderboardEntry
        return if (status == LeaderboardStatus.OK && entry != null) {
            NetflixResult.withData(
                LeaderboardEntry(
                    position = entry.position,
                    rank = entry.rank,
                    score = entry.score,
                    profile = entry.player
                )
            )
        } else {
            NetflixResult.withError(status.value)
        }
    }

    /**
     * Only leaderboardName and count are carried over; leaderboardName must be non-null when
     * status is OK, or the !! throws.
     */
    private fun Leaderboards.LeaderboardInfoResult.toNetflixResult(): NetflixResult<LeaderboardInfo> {
        val info = this.info
        return if (status == LeaderboardStatus.OK && info != null) {
            NetflixResult.withData(
                LeaderboardInfo(
                    name = info.leaderboardName!!,
                    entryCount = info.count
                )
            )
        } else {
            NetflixResult.withError(status.value)
        }
    }

    /**
     * TAG supplies the default for the constructor's tag parameter.
     */
    companion object {
        const val TAG = ""
    }
}
