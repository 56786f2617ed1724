/*
 * Exercises the achievements client of the started SDK and the achievements repository behind it.
 * Without a profile, unlock and list both answer MISSING_ID. The panel test drains earlier screen
 * starts, then expects no start while signed out and an AchievementsActivity start once signed in.
 * The unlock test seeds the repository, captures client-logging events with logged, and checks the
 * events, the stored status and the times. The sync test checks that syncEntries replaces a
 * profile's stored set. Reflection reads private Logger and event fields.
 */
package com.netflix.games.progression.achievements

import com.netflix.NGP.IntoTheBreach.await
import android.os.Looper
import org.robolectric.util.ReflectionHelpers
import achievements.query.AchievementCategory
import achievements.query.AchievementStatus2
import app.agent.AgentState
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.SignedIn
import com.netflix.mediaclient.ui.UiFlows
import kotlinx.coroutines.runBlocking
import com.netflix.NGP.IntoTheBreach.SdkStart
import com.netflix.cl.EventSender
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.AchievementEventEnd
import com.netflix.cl.model.event.discrete.game.mobile.AchievementShowNotification
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The achievements jobs from the program's start, through NetflixGames' achievements client.
 */
@RunWith(RobolectricTestRunner::class)
class AchievementsJobsTest {

    @Test
    fun withoutAProfileUnlockAndListAnswerMissingId() {
        val api = SdkStart.games().achievementApi
        SignedIn.nobody()
        // await turns the callback into a result; it is the argument the call answers through.
        val unlock = await { api.unlockAchievement("ach-first-win", it) }
        assertNull(unlock.data)
        assertEquals(MISSING_ID, unlock.error!!.code)
        assertEquals(MISSING_ID, await { api.getAchievements(it) }.error!!.code)
    }

    @Test
    fun thePanelOpensForASignedInPlayerOnly() {
        val api = SdkStart.games().achievementApi
        SignedIn.profile("panel-profile")
        // nextScreen hands out each recorded start once, so this loop empties the queue and only
        // this test's starts are seen below.
        while (UiFlows.nextScreen() != null) {
            // earlier starts (other tests' screens) are not this test's
        }
        SignedIn.nobody()
        api.showAchievementsPanel()
        // Runs the posted main-looper work, so a start would already be recorded before asserting
        // there is none.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(UiFlows.nextScreen())
        SignedIn.profile("panel-profile")
        api.showAchievementsPanel()
        // The start comes later, so this polls up to 100 rounds 50 ms apart (about 5 s), running
        // the main looper each round.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            val started = UiFlows.nextScreen()
            if (started != null) {
                assertEquals(AchievementsActivity::class.java.name, started.component!!.className)
                return
            }
            Thread.sleep(50)
        }
        // Reached only when no screen started in all 100 rounds.
        throw AssertionError("the achievements panel was not started")
    }

    /** The client-logging events logged while [block] runs: those sent meanwhile and those still waiting. */
    private fun logged(block: () -> Unit): List<Any> {
        // Collects from two places: envelopes the Logger sends during block and events still
        // queued in its pending list afterwards.
        val events = ArrayList<Any>()
        // The current sender is kept so each envelope is forwarded to it and it can be put back;
        // it may be null, hence the safe call.
        val sender = ReflectionHelpers.getField<EventSender?>(Logger, "eventSender")
        Logger.setEventSender { envelope ->
            events.addAll(ReflectionHelpers.getField<Map<Long, Any>>(envelope, "currentState").values)
            sender?.send(envelope)
        }
        try {
            block()
            // Events not yet sent when block returns are taken from pending while holding Logger's
            // monitor.
            synchronized(Logger) { events.addAll(ReflectionHelpers.getField<List<Any>>(Logger, "pending")) }
        } finally {
            // The original sender is restored even when block throws, so later tests log normally.
            Logger.setEventSender(sender)
        }
        return events
    }

    /**
     * Reads each event's private achievementNames array, which is how the assertions match events
     * to an achievement.
     */
    private fun names(event: Any) = ReflectionHelpers.getField<Array<String>>(event, "achievementNames").toList()

    @Test
    fun aSignedInPlayersUnlockIsKeptInTheAchievementsDatabaseAndLogged() {
        val api = SdkStart.games().achievementApi
        SignedIn.profile("unlock-profile")
        // The profile's list as stored from an earlier answer of the server, in the achievements database.
        val agent = NetflixPlatformProvider.getNetflixPlatform()!!.agentManager.findAgent(AgentState::class.java) as AgentState
        val repository = agent.achievementManager.repository
        // Two locked entries are stored first, so the unlock updates a stored entry and leaves the
        // other as it was.
        runBlocking { repository.saveEntries(listOf(locked("unlock-profile", "ach-first-win"), locked("unlock-profile", "ach-ten-wins"))) }
        lateinit var unlock: NetflixResult<Achievement>
        // Lower bound for the unlock time that gets stored.
        val before = System.currentTimeMillis()
        val events = logged { unlock = await { api.unlockAchievement("ach-first-win", it) } }
        assertEquals(Achievement("ach-first-win", false), unlock.data)
        // single throws unless exactly one end event names only "ach-first-win".
        val ended = events.filterIsInstance<AchievementEventEnd>().single { names(it) == listOf("ach-first-win") }
        assertEquals("UNLOCKED", ReflectionHelpers.getField<String>(ended, "responseCode"))
        assertEquals(1, events.filterIsInstance<AchievementShowNotification>().count { names(it) == listOf("ach-first-win") })
        val entries = runBlocking { repository.getEntries("unlock-profile") }
        // Only the unlocked title changes to UNLOCKED; "ach-ten-wins" keeps LOCKED.
        assertEquals(mapOf("ach-first-win" to AchievementStatus2.UNLOCKED, "ach-ten-wins" to AchievementStatus2.LOCKED), entries.associate { it.title to it.criteria })
        // The unlock's time is kept as the unlock time; the start time stays.
        val unlocked = entries.single { it.title == "ach-first-win" }
        // 0 is the start time locked() seeded, so the unlock must not overwrite it.
        assertEquals(0L, unlocked.startTime)
        assertTrue(unlocked.unlockTime!! >= before)
    }

    @Test
    fun aSyncDropsTheStoredAchievementsTheServersListNoLongerHas() {
        SdkStart.games()
        val agent = NetflixPlatformProvider.getNetflixPlatform()!!.agentManager.findAgent(AgentState::class.java) as AgentState
        val repository = agent.achievementManager.repository
        runBlocking {
            repository.saveEntries(listOf(locked("sync-profile", "a"), locked("sync-profile", "b"), locked("sync-profile", "c")))
            // Stored a, b, c and then synced a, b, d: c is dropped and d added, leaving {a, b, d}.
            repository.syncEntries(listOf(locked("sync-profile", "a"), locked("sync-profile", "b"), locked("sync-profile", "d")))
        }
        assertEquals(setOf("a", "b", "d"), runBlocking { repository.getEntries("sync-profile") }.map { it.title }.toSet())
    }

    /**
     * Builds a locked entry for the given profile guid and title, with 0 for every numeric field
     * and null for the optional ones.
     */
    private fun locked(guid: String, name: String) = AchievementEntry(
        guid, name, null, null, null, null, null, 0L, 0L, 0L, AchievementCategory.ACHIEVEMENT, null, 0L,
        AchievementStatus2.LOCKED, 0, 0, 0,
    )

    private companion object {
        const val MISSING_ID = -6
    }
}
