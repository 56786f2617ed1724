/*
 * Runs the leaderboard calls of the started SDK's `leaderboardsApi` against back-end state set up
 * before each test. That state holds two boards, one tied to a stat and one tied to a stat nobody
 * has, plus a score for each of the profiles p0 to p4; the signed-in player is p3. `await` turns
 * each callback call into its `NetflixResult`. The tests check ranking, player-centred pages,
 * moving by cursor in both directions, page flags, and the error codes for an unknown board, a
 * blank name and a failed back-end call.
 */
package com.netflix.games.leaderboards.internal

import com.netflix.NGP.IntoTheBreach.await
import com.netflix.NGP.IntoTheBreach.SdkStart
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.SignedIn
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.games.progression.leaderboards.LeaderboardPage
import com.netflix.games.progression.leaderboards.LeaderboardsApi
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The leaderboard jobs from the program's start: each request goes through NetflixGames' leaderboards client
 * to the back-end stand-in, which ranks the profiles that have the board's stat.
 */
@RunWith(RobolectricTestRunner::class)
class LeaderboardsJobsTest {
    private lateinit var api: LeaderboardsApi

    @Before
    fun board() {
        // Each test gets the API from the started SDK, so every call goes through that SDK's
        // leaderboards client.
        api = SdkStart.games().leaderboardsApi
        val state = SdkStart.backend().state()
        // The back-end state is locked while it is changed, because the back end may be reading
        // it.
        synchronized(state) {
            state.put("leaderboards", JSONObject()
                .put(BOARD, JSONObject().put("stat", STAT))
                .put(EMPTY, JSONObject().put("stat", "never-submitted")))
            val stats = JSONObject()
            // Profile `p$i` gets `SCORES[i]` under the board's stat.
            SCORES.forEachIndexed { i, score -> stats.put("p$i", JSONObject().put(STAT, score)) }
            state.put("stats", stats)
        }
        // p3 has 300, which ranks it 4th of 5.
        SignedIn.profile("p3")
    }

    /**
     * Reduces a page to (player id, position) pairs in the order they were returned.
     */
    private fun NetflixResult<LeaderboardPage>.players() =
        data!!.leaderboardEntries!!.map { it.profile.playerId to it.position }

    @Test
    fun infoCountsTheRankedPlayers() {
        val info = await { api.getLeaderboardInfo(BOARD, LeaderboardOption.DEFAULT, it) }.data!!
        assertEquals(BOARD, info.name)
        // All five profiles have the stat, so the count is 5.
        assertEquals(SCORES.size, info.entryCount)
    }

    @Test
    fun topEntriesComeHighestFirst() {
        val page = await { api.getTopLeaderboardEntries(BOARD, 3, LeaderboardOption.DEFAULT, it) }
        // The top 3 by score are p4 (900), p0 (700) and p2 (500), ranked 1 to 3.
        assertEquals(listOf("p4" to 1, "p0" to 2, "p2" to 3), page.players())
        assertEquals(listOf(900L, 700L, 500L), page.data!!.leaderboardEntries!!.map { it.score })
    }

    @Test
    fun entriesAroundThePlayerCenterOnThem() {
        val page = await { api.getPlayerCentricLeaderboardEntries(BOARD, 3, LeaderboardOption.DEFAULT, it) }
        // A page of 3 around p3 (4th) holds one entry above it and one below: p2 (3rd) and p1
        // (5th).
        assertEquals(listOf("p2" to 3, "p3" to 4, "p1" to 5), page.players())
    }

    @Test
    fun moreEntriesFollowTheCursorEitherWay() {
        val top = await { api.getTopLeaderboardEntries(BOARD, 2, LeaderboardOption.DEFAULT, it) }.data!!
        // The end cursor of the top 2 (p4, p0) leads AFTER to ranks 3 and 4; going BEFORE from
        // that page's start cursor returns ranks 1 and 2.
        val after = await { api.getMoreLeaderboardEntries(BOARD, top.endCursor!!, 2, FetchDirection.AFTER, LeaderboardOption.DEFAULT, it) }
        assertEquals(listOf("p2" to 3, "p3" to 4), after.players())
        val before = await { api.getMoreLeaderboardEntries(BOARD, after.data!!.startCursor!!, 2, FetchDirection.BEFORE, LeaderboardOption.DEFAULT, it) }
        assertEquals(listOf("p4" to 1, "p0" to 2), before.players())
    }

    @Test
    fun thePlayersOwnEntry() {
        val entry = await { api.getPlayerLeaderboardEntry(BOARD, LeaderboardOption.DEFAULT, it) }.data!!
        assertEquals("p3" to 4, entry.profile.playerId to entry.position)
        assertEquals(300L, entry.score)
    }

    @Test
    fun anEmptyBoardAndAPlayerNotOnItAnswerTheirStatus() {
        // No profile has the empty board's stat, so it counts 0 entries, its top page is empty
        // with neither page flag set, and the player's own entry is an error.
        val info = await { api.getLeaderboardInfo(EMPTY, LeaderboardOption.DEFAULT, it) }.data!!
        assertEquals(0, info.entryCount)
        val top = await { api.getTopLeaderboardEntries(EMPTY, 5, LeaderboardOption.DEFAULT, it) }.data!!
        assertEquals(emptyList<Any>(), top.leaderboardEntries)
        assertEquals(false to false, top.hasPreviousPage to top.hasNextPage)
        val own = await { api.getPlayerLeaderboardEntry(EMPTY, LeaderboardOption.DEFAULT, it) }
        assertNull(own.data)
        assertEquals(LeaderboardStatus.ERROR_ENTRY_NOT_FOUND.value, own.error!!.code)
    }

    @Test
    fun theCursorsEndHasNoNextPage() {
        // After the top 4, only p1 (rank 5) is left.
        val top = await { api.getTopLeaderboardEntries(BOARD, 4, LeaderboardOption.DEFAULT, it) }.data!!
        val last = await { api.getMoreLeaderboardEntries(BOARD, top.endCursor!!, 4, FetchDirection.AFTER, LeaderboardOption.DEFAULT, it) }
        assertEquals(listOf("p1" to 5), last.players())
        // The first page has no previous page but has a next one; the last page is the reverse.
        assertEquals(false to true, top.hasPreviousPage to top.hasNextPage)
        assertEquals(true to false, last.data!!.hasPreviousPage to last.data!!.hasNextPage)
    }

    @Test
    fun anUnknownBoardABlankNameAndAFailedCallAreErrors() {
        // An unknown board name, a name made only of whitespace, and a back-end failure each give
        // a different error.
        assertEquals(LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD.value,
            await { api.getLeaderboardInfo("no-such-board", LeaderboardOption.DEFAULT, it) }.error!!.code)
        assertEquals(LeaderboardStatus.ERROR_VALIDATION.value,
            await { api.getTopLeaderboardEntries(" ", 3, LeaderboardOption.DEFAULT, it) }.error!!.code)
        // Makes the next "LeaderboardTopEntries" call fail with status 500; that failure comes
        // back as a negative error code and no data.
        SdkStart.backend().failNext("LeaderboardTopEntries", 500)
        val failed = await { api.getTopLeaderboardEntries(BOARD, 3, LeaderboardOption.DEFAULT, it) }
        assertNull(failed.data)
        assertEquals(true, failed.error!!.code < 0)
    }

    private companion object {
        const val BOARD = "lb-score"
        const val EMPTY = "lb-empty"
        const val STAT = "lb-stat"
        // p0..p4: ranked p4 (900), p0 (700), p2 (500), p3 (300), p1 (100)
        val SCORES = listOf(700L, 100L, 500L, 300L, 900L)
    }
}
