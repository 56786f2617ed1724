package com.netflix.games.progression.stats

import android.os.Looper
import com.netflix.NGP.IntoTheBreach.SdkStart
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.progression.achievements.SignedIn
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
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
        for (i in 0 until 400) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun <T> await(call: (Callback<T>) -> Unit): NetflixResult<T> {
        val result = CompletableFuture<NetflixResult<T>>()
        call { result.complete(it) }
        until { result.isDone }
        return result.get(1, TimeUnit.SECONDS)
    }

    private fun stored(name: String): Long? {
        val state = SdkStart.backend().state()
        synchronized(state) {
            val mine = state.optJSONObject("stats")?.optJSONObject(PROFILE)
            return if (mine != null && mine.has(name)) mine.getLong(name) else null
        }
    }

    @Test
    fun withoutAProfileNothingIsSentAndTheCallsAnswerNoProfile() {
        SignedIn.nobody()
        try {
            assertEquals(-3, await { api.submitStatRecordNow(StatRecord("st-sum", 1), it) }.error!!.code)
            assertEquals(-3, await { api.getAggregatedStat("st-sum", it) }.error!!.code)
            assertEquals(0, SdkStart.backend().count("SubmitStatValues") + SdkStart.backend().count("AggregatedStat"))
        } finally {
            SignedIn.profile(PROFILE)
        }
    }

    private companion object {
        const val PROFILE = "stats-profile"
    }
}
