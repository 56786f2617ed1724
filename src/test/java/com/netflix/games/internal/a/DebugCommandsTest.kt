/*
 * Sends the SDK's debug broadcast commands to the Robolectric application and checks each one's
 * effect. The effects checked are completion broadcasts and their extras, screens opened through
 * `UiFlows`, and changes to the achievement store. The helpers poll: each round runs pending
 * main-looper work and then sleeps 50 ms, so work done off the main thread has time to finish.
 * Most tests start the SDK and set the signed-in profile first, and signing out after each test
 * keeps one test's profile out of the next.
 */
package com.netflix.games.internal.a

import android.content.Intent
import android.os.Looper
import com.netflix.NGP.IntoTheBreach.SdkStart
import com.netflix.games.social.ui.webview.SocialWebViewActivity
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.service.SignedIn
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.UiFlows
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import achievements.query.AchievementCategory
import achievements.query.AchievementStatus2
import app.agent.AgentState
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.mediaclient.service.NetflixPlatformProvider
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The debug broadcast commands the SDK's start registers, each reaching its part's code. */
@RunWith(RobolectricTestRunner::class)
class DebugCommandsTest {

    /**
     * Clears the signed-in profile so a profile set in one test does not carry into the next.
     */
    @After
    fun signOut() = SignedIn.nobody()

    /** Sends [command] and waits (bounded) for the broadcast [complete] the command sends when its work is done. */
    private fun run(command: Intent, complete: String): Intent? {
        RuntimeEnvironment.getApplication().sendBroadcast(command)
        return broadcast(complete)
    }

    /** Waits (bounded by [tries]) for the broadcast [complete]. */
    private fun broadcast(complete: String, tries: Int = 100): Intent? {
        val app = RuntimeEnvironment.getApplication()
        // Each round runs queued main-looper work and then looks through every broadcast the
        // application has sent, returning the first one with the `complete` action. 100 tries take
        // about 5 s.
        for (i in 0 until tries) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).broadcastIntents.firstOrNull { it.action == complete }?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** The next screen the started SDK opened (it starts them from the application it was started with), after [send]. */
    private fun opened(send: () -> Unit): Intent? {
        // Calls `nextScreen` until it returns null, so the screen returned afterwards can only
        // come from `send`.
        while (UiFlows.nextScreen() != null) {
            // screens opened before this command are not its own
        }
        send()
        // Polls up to 100 times, about 5 s, and returns null if no screen opens.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            UiFlows.nextScreen()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun theAccessCheckCommandCompletesOnceTheScreenItOpenedIsClosed() {
        SdkStart.games()
        SignedIn.nobody()
        val app = RuntimeEnvironment.getApplication()
        // Nobody signed in: the check asks for sign-in, and the command waits on the sign-in screen.
        val screen = opened { app.sendBroadcast(Intent("com.netflix.games.CHECK_PLAYER_ACCESS")) }
        assertEquals(SdkAuthActivity::class.java.name, screen?.component?.className)
        // While the sign-in screen is still open, the command has not sent its completion
        // broadcast.
        assertNull(shadowOf(app).broadcastIntents.firstOrNull { it.action == "com.netflix.games.CHECK_PLAYER_ACCESS_COMPLETE" })
        // The screen is built from the intent that opened it, finished, and taken through pause,
        // stop and destroy. Only after the destroy is the completion broadcast expected.
        val activity = Robolectric.buildActivity(SdkAuthActivity::class.java, screen).setup()
        activity.get().finish()
        activity.pause().stop().destroy()
        assertNotNull(broadcast("com.netflix.games.CHECK_PLAYER_ACCESS_COMPLETE"))
    }

    @Test
    fun theAchievementCommandsUnlockAStoredAchievementAndShowThePanel() {
        SdkStart.games()
        SignedIn.profile("me")
        // The achievement repository is reached through the started platform's agent manager.
        val store = NetflixPlatformProvider.getNetflixPlatform()!!.agentManager.findAgent(AgentState::class.java)!!.achievementManager.repository
        // One locked achievement, "a1", is stored for profile "me", so the unlock has something to
        // change.
        runBlocking { store.insertEntries(listOf(AchievementEntry("me", "a1", null, null, null, null, null, 0L, 0L, 0L,
            AchievementCategory.ACHIEVEMENT, null, 0L, AchievementStatus2.LOCKED, 0, 0, 0))) }
        val app = RuntimeEnvironment.getApplication()
        // The unlock command names the achievement by its key.
        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_UNLOCK").putExtra("name", "a1"))
        // Leaves the loop as soon as the entry is unlocked; the assertion below reports a failure
        // if that never happens.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runBlocking { store.getEntries("me") }.single().state() == AchievementStatus2.UNLOCKED) break
            Thread.sleep(50)
        }
        assertEquals(AchievementStatus2.UNLOCKED, runBlocking { store.getEntries("me") }.single().state())

        val panel = opened { app.sendBroadcast(Intent("com.netflixgames.HEADLESS_SHOW_PANEL")) }
        assertEquals(AchievementsActivity::class.java.name, panel?.component?.className)
    }

    @Test
    fun theSocialCommandOpensThePlayersSocialPage() {
        SdkStart.games()
        SignedIn.profile("me")
        val app = RuntimeEnvironment.getApplication()
        // The social command starts its screen with `startActivity` on the application rather than
        // through `UiFlows`, so the application's started activities are polled instead.
        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_SHOW_SOCIAL_ACTION_SHEET").putExtra("playerGuid", "p2"))

        var started: Intent? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(app).nextStartedActivity
            if (started != null) break
            Thread.sleep(50)
        }
        assertEquals(SocialWebViewActivity::class.java.name, started?.component?.className)
    }

    @Test
    fun theAccessCommandResetsTheLastPlayerAccess() {
        SdkStart.games()
        // Succeeds as soon as the command's completion broadcast appears.
        assertNotNull(run(Intent("com.netflix.games.RESET_LAST_PLAYER_ACCESS"), "com.netflix.games.RESET_LAST_PLAYER_ACCESS_COMPLETE"))
    }

    @Test
    fun theBlobStoreCommandClearsTheCloudSaveCache() {
        SdkStart.games()
        assertNotNull(run(Intent("com.netflix.games.BLOB_STORE_CLEAR_CACHE"), "com.netflix.games.BLOB_STORE_CLEAR_CACHE_COMPLETE"))
    }

    @Test
    fun theAchievementCommandsDeleteOneEntryThenClearTheStore() {
        SdkStart.games()
        SignedIn.profile("me")
        val store = NetflixPlatformProvider.getNetflixPlatform()!!.agentManager.findAgent(AgentState::class.java)!!.achievementManager.repository
        // Each entry uses the first category and the first status and differs only by key.
        fun entry(key: String) = AchievementEntry("me", key, null, null, null, null, null, null, null, null,
            AchievementCategory.values()[0], null, 0, AchievementStatus2.values()[0], 0, 0, 0)
        runBlocking { store.insertEntries(listOf(entry("a1"), entry("a2"))) }
        val app = RuntimeEnvironment.getApplication()
        // Polls up to 100 times, about 5 s, and returns whether `done` became true.
        fun until(done: () -> Boolean): Boolean {
            for (i in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return true
                Thread.sleep(50)
            }
            return false
        }
        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_ACHIEVEMENT_DELETE").putExtra("name", "a1"))
        // After deleting "a1", only "a2" is left for "me".
        assertTrue(until { runBlocking { store.getEntries("me").map { it.key() } } == listOf("a2") })
        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_ACHIEVEMENT_DB_CLEAR"))
        // Clearing the store leaves no profile guids in it.
        assertTrue(until { runBlocking { store.getAllGuids() }.isEmpty() })
    }

    @Test
    fun theLoginCommandsSwitchProfileAndLogOut() {
        SdkStart.games()
        SignedIn.profile("me")
        // The request id sent with the switch comes back on the completion broadcast.
        val switched = run(Intent("com.netflixgames.HEADLESS_PROFILE_SWITCH").putExtra("profileGuid", "me").putExtra("requestId", "r1"),
            "com.netflixgames.HEADLESS_PROFILE_SWITCH_COMPLETE")
        assertEquals("r1", switched?.getStringExtra("requestId"))
        assertNotNull(run(Intent("com.netflixgames.HEADLESS_LOGOUT"), "com.netflixgames.HEADLESS_LOGOUT_COMPLETE"))
    }

    @Test
    fun theLoginCommandsWithoutTheirExtrasAnswerFailure() {
        SdkStart.games()
        val login = run(Intent("com.netflixgames.HEADLESS_LOGIN").putExtra("email", "ann@example.test"), "com.netflixgames.HEADLESS_LOGIN_COMPLETE")
        // The default passed to `getBooleanExtra` is true, so false means the command explicitly
        // answered failure when the password was missing.
        assertFalse(login!!.getBooleanExtra("success", true))
        // A profile switch without a "profileGuid" extra also answers failure.
        val switch = run(Intent("com.netflixgames.HEADLESS_PROFILE_SWITCH"), "com.netflixgames.HEADLESS_PROFILE_SWITCH_COMPLETE")
        assertFalse(switch!!.getBooleanExtra("success", true))
    }

    /**
     * The sign-in command signs the user in, then waits (10 s) for a player to gain access: the account's profile is
     * still to be selected (its gamer profile comes with the switch), so none does and it answers success false.
     */
    @Test
    fun theLoginCommandSignsInAndAnswersWhetherAPlayerGainedAccess() {
        // Signs in with one profile and then logs that user out on the main looper, so the command
        // begins from a signed-out agent.
        val agent = UiFlows.signIn(JSONObject().put("guid", "P1").put("ucid", "U1").put("name", "Ann").put("isPrimary", true))
        UiFlows.awaitOnMainLooper { agent.logoutUser() }
        RuntimeEnvironment.getApplication().sendBroadcast(Intent("com.netflixgames.HEADLESS_LOGIN")
            .putExtra("email", "ann@example.test").putExtra("password", "secret").putExtra("requestId", "r2"))
        // 300 tries, about 15 s, leave room for the command's 10-second wait.
        val done = broadcast("com.netflixgames.HEADLESS_LOGIN_COMPLETE", tries = 300)
        assertEquals("r2", done?.getStringExtra("requestId"))
        assertFalse(done!!.getBooleanExtra("success", true))
        // The agent ends signed in but still required to pick a profile.
        assertEquals(UserAgent.UserState.SignedInForceSelectProfile, agent.userState)
    }
}
