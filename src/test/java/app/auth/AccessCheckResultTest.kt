package app.auth

import android.os.Looper
import app.agent.AgentRegistry
import app.status.AccessError
import app.status.StatusResult
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.UiFlows
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.StatusCode
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** What the answer of the game access check does (AuthCheckHandler.handleResult): which access error leads where. */
@RunWith(RobolectricTestRunner::class)
class AccessCheckResultTest {

    /** Signs a user in, hands the access check's handler the access-denied [action], and returns the user agent after it. */
    private fun deniedWith(action: String): UserAgent {
        val agent = UiFlows.signIn(JSONObject().put("guid", "P1").put("ucid", "U1").put("name", "Ann").put("isPrimary", true))
        val controller = (NetflixPlatformProvider.netflixPlatform!!.agentLocator() as AgentRegistry).findAgent(GameSessionController::class.java)!!
        controller.sessionHolder!!.checker.handleResult(
            StatusResult(NetflixStatus(StatusCode.OK), null, null, null, AccessError(action, "denied")))
        for (i in 0 until 40) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            if (!agent.isUserLoggedIn) break
        }
        return agent
    }

    @Test
    fun aForcedLogoutOrABanSignsTheUserOut() {
        assertEquals(UserAgent.UserState.NotSignedIn, deniedWith("FORCE_LOGOUT").userState)
        assertEquals(UserAgent.UserState.NotSignedIn, deniedWith("PROFILE_BANNED").userState)
    }

    @Test
    fun aSuspendedProfileKeepsTheUserSignedIn() {
        val agent = deniedWith("PROFILE_SUSPENDED")
        assertEquals(true, agent.isUserLoggedIn)
        UiFlows.awaitOnMainLooper { agent.logoutUser() }
    }
}
