package com.netflix.games.progression.stats

import com.netflix.NGP.IntoTheBreach.await
import android.os.Looper
import com.netflix.NGP.IntoTheBreach.SdkStart
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.SignedIn
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The stats jobs from the program's start: NetflixGames' stats client submits to the back-end stand-in, which
 * aggregates per profile, and reads the aggregate back.
 */
@RunWith(RobolectricTestRunner::class)
class StatsJobsTest {
    private lateinit var api: StatsApi

    @Before
    fun definitions() {
        api = SdkStart.games().statsApi
        val state = SdkStart.backend().state()
        synchronized(state) {
            state.put("statDefinitions", JSONObject()
                .put("st-sum", JSONObject().put("aggregation", "SUM"))
                .put("st-max", JSONObject().put("aggregation", "MAX")))
        }
        SignedIn.profile(PROFILE)
    }

    /** Waits for [done], the main looper running (the SDK answers its callbacks there). */
    private fun until(done: () -> Boolean) {
        // Up to 400 rounds 50 ms apart (about 20 s); on timeout it just returns, so each caller
        // asserts again afterwards.
        for (i in 0 until 400) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun stored(name: String, profile: String = PROFILE): Long? {
        val state = SdkStart.backend().state()
        synchronized(state) {
            val mine = state.optJSONObject("stats")?.optJSONObject(profile)
            return if (mine != null && mine.has(name)) mine.getLong(name) else null
        }
    }

    @Test
    fun aSubmittedStatReachesTheServerInTheBackground() {
        api.submitStatRecord(StatRecord("st-sum", 4))
        api.submitStatRecord(StatRecord("st-sum", 3))
        // Two background submits sum to 4 + 3 = 7.
        until { stored("st-sum") == 7L }
        assertEquals(7L, stored("st-sum"))
    }

    @Test
    fun aStatSubmittedNowAnswersTheAggregate() {
        val first = await { api.submitStatRecordNow(StatRecord("st-max", 12), it) }
        assertEquals(AggregatedStat("st-max", 12), first.data!!.aggregatedStat)
        val second = await { api.submitStatRecordNow(StatRecord("st-max", 5), it) }
        // MAX keeps 12 after a later 5 (max(12, 5) = 12).
        assertEquals(AggregatedStat("st-max", 12), second.data!!.aggregatedStat)
    }

    @Test
    fun theAggregatedStatIsReadBack() {
        await { api.submitStatRecordNow(StatRecord("st-sum", 10), it) }
        val read = await { api.getAggregatedStat("st-sum", it) }
        assertEquals("st-sum", read.data!!.name)
        // Compared with the stored value, not 10, because earlier tests may already have added to
        // st-sum.
        assertEquals(stored("st-sum")!!.toInt(), read.data!!.value)
    }

    @Test
    fun anUndefinedStatIsAValidationError() {
        // A name missing from statDefinitions gets -3001 on both the submit and the read.
        assertEquals(-3001, await { api.submitStatRecordNow(StatRecord("st-unknown", 1), it) }.error!!.code)
        assertEquals(-3001, await { api.getAggregatedStat("st-unknown", it) }.error!!.code)
    }

    @Test
    fun aBatchTheServerCouldNotTakeIsKeptAndSentWithTheNext() {
        // Baseline, because other tests may already have a st-sum total for this profile.
        val start = stored("st-sum") ?: 0L
        SdkStart.backend().failNext("SubmitStatValues", 503)
        api.submitStatRecord(StatRecord("st-sum", 2))
        // Gives the failed batch time to be tried; the total must not have moved.
        Thread.sleep(2000)
        assertEquals(start, stored("st-sum") ?: 0L)
        api.submitStatRecord(StatRecord("st-sum", 5))
        // The kept 2 goes out with the new 5: start + 2 + 5 = start + 7.
        until { stored("st-sum") == start + 7 }
        assertEquals(start + 7, stored("st-sum"))
    }

    @Test
    fun aStatTheServerRefusesIsDroppedNotSentAgain() {
        // st-late has no definition yet, so the server refuses it.
        api.submitStatRecord(StatRecord("st-late", 3))
        until { SdkStart.backend().count("SubmitStatValues") == 1 }
        Thread.sleep(500)
        // Defined now: a refused stat kept for a retry would be taken with the next batch.
        val state = SdkStart.backend().state()
        synchronized(state) {
            state.getJSONObject("statDefinitions").put("st-late", JSONObject().put("aggregation", "SUM"))
        }
        // If st-late had been kept, this batch would carry it and stored("st-late") would no
        // longer be null.
        api.submitStatRecord(StatRecord("st-sum", 1))
        until { stored("st-sum") == 1L }
        assertEquals(1L to null, stored("st-sum") to stored("st-late"))
    }

    @Test
    fun aProfilesKeptStatsWaitForThatProfile() {
        // Profile stats-a's batch fails with 503 and is kept for a later send.
        SignedIn.profile("stats-a")
        SdkStart.backend().failNext("SubmitStatValues", 503)
        api.submitStatRecord(StatRecord("st-sum", 4))
        Thread.sleep(2000)
        SignedIn.profile("stats-b")
        api.submitStatRecord(StatRecord("st-sum", 6))
        until { stored("st-sum", "stats-b") == 6L }
        // While stats-b is signed in, only its own 6 is sent; stats-a's kept 4 waits.
        assertEquals(6L to null, stored("st-sum", "stats-b") to stored("st-sum", "stats-a"))
        SignedIn.profile("stats-a")
        api.submitStatRecord(StatRecord("st-sum", 1))
        // Back on stats-a, the kept 4 goes with the new 1: 4 + 1 = 5, and stats-b still has 6.
        until { stored("st-sum", "stats-a") == 5L }
        assertEquals(5L to 6L, stored("st-sum", "stats-a") to stored("st-sum", "stats-b"))
    }

    @Test
    fun withoutAProfileNothingIsSentAndTheCallsAnswerNoProfile() {
        // Counts both the submit and the aggregate-read operations, so any request sent while
        // signed out shows.
        val sent = { SdkStart.backend().count("SubmitStatValues") + SdkStart.backend().count("AggregatedStat") }
        val before = sent()
        SignedIn.nobody()
        try {
            assertEquals(-3, await { api.submitStatRecordNow(StatRecord("st-sum", 1), it) }.error!!.code)
            assertEquals(-3, await { api.getAggregatedStat("st-sum", it) }.error!!.code)
            assertEquals(before, sent())
        } finally {
            // Signs PROFILE back in even when an assertion fails.
            SignedIn.profile(PROFILE)
        }
    }

    private companion object {
        const val PROFILE = "stats-profile"
    }
}
