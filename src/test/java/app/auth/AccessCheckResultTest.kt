/*
 * Robolectric tests of how the game access check's handler reacts to denied actions. deniedWith
 * signs a user in through UiFlows and drains queued screens. It then hands the handler an OK
 * status carrying an AccessError with the action, and pumps the main looper until the user is
 * signed out or a screen opens. The last test checks that the session tracker's start time is set
 * while SDK screens show and reset to zero when they go.
 */
package app.auth

import android.os.Looper
import app.agent.AgentRegistry
import app.status.AccessError
import app.status.StatusResult
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.UiFlows
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** What the answer of the game access check does (AuthCheckHandler.handleResult): which access error leads where. */
@RunWith(RobolectricTestRunner::class)
class AccessCheckResultTest {

    /**
     * Signs a user in, hands the access check's handler the access-denied [action], and returns the user agent and the
     * screen opened, once the user is signed out or a screen opened (bounded).
     */
    private fun deniedWith(action: String): Pair<UserAgent, String?> {
        val agent = UiFlows.signIn(JSONObject().put("guid", "P1").put("ucid", "U1").put("name", "Ann").put("isPrimary", true))
        // Drains the screens opened by sign-in, so a later nextScreen shows only what the access
        // check caused.
        while (UiFlows.nextScreen() != null) continue
        // The !! fails the test unless sign-in left the controller and its session holder in
        // place.
        val controller = (NetflixPlatformProvider.netflixPlatform!!.agentLocator() as AgentRegistry).findAgent(GameSessionController::class.java)!!
        controller.sessionHolder!!.checker.handleResult(
            StatusResult(NetflixStatus(StatusCode.OK), null, null, null, AccessError(action, "denied")))
        var screen: String? = null
        // Waits at most 40 rounds of about 50 ms, roughly 2 s. It returns whatever state was
        // reached, and the screen may be null.
        for (i in 0 until 40) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            screen = UiFlows.nextScreen()?.component?.className
            // Stops at the first sign of either outcome: the user signed out, or a screen opened.
            if (!agent.isUserLoggedIn || screen != null) break
        }
        return agent to screen
    }

    @Test
    fun aForcedLogoutOrABanSignsTheUserOut() {
        // Each deniedWith call signs in again, so the ban case also starts from a signed-in user.
        assertEquals(UserAgent.UserState.NotSignedIn, deniedWith("FORCE_LOGOUT").first.userState)
        assertEquals(UserAgent.UserState.NotSignedIn, deniedWith("PROFILE_BANNED").first.userState)
    }

    @Test
    fun aSuspendedProfileSeesTheErrorScreenAndAProfileToReselectTheProfileGate() {
        val (agent, screen) = deniedWith("PROFILE_SUSPENDED")
        assertEquals(SdkErrorActivity::class.java.name, screen)
        // A suspension keeps the user signed in. The user is signed out at the end so the next
        // test starts clean.
        assertTrue(agent.isUserLoggedIn)
        assertEquals(SdkAuthActivity::class.java.name, deniedWith("PROFILE_RESELECTION_REQUIRED").second)
        UiFlows.awaitOnMainLooper { agent.logoutUser() }
    }

    @Test
    fun aRunningSessionPausesWhenTheSdkScreensGo() {
        val agent = UiFlows.signIn(JSONObject().put("guid", "P1").put("ucid", "U1").put("name", "Ann").put("isPrimary", true))
        // The profile must be selected and activated before session tracking starts.
        assertTrue(UiFlows.awaitOnMainLooper { agent.selectProfile("P1", null) }.status.isSucceeded())
        UiFlows.idleUntil { agent.isCurrentProfileActivated }
        val monitor = (NetflixPlatformProvider.netflixPlatform!!.agentLocator() as AgentRegistry).findAgent(GameSessionController::class.java)!!.sessionTracker!!
        monitor.start("")
        // The listener drives the same monitor whose tracker is checked below.
        val listener = ProfileActivationListener(monitor)

        listener.onNetflixUiShown()
        // Showing the SDK screens sets a positive start time; hiding them resets it to zero.
        assertTrue(monitor.tracker.startTime > 0L)
        listener.onNetflixUiHidden()
        assertEquals(0L, monitor.tracker.startTime)
        UiFlows.awaitOnMainLooper { agent.logoutUser() }
    }
}
