package com.netflix.mediaclient.service.user

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.agent.AgentRegistry
import com.netflix.NGP.IntoTheBreach.SdkStart
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Sign-in and profile selection of the started SDK's user agent, against the back-end stand-in. */
@OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    private fun signIn(agent: UserAgent, email: String, password: String) = runBlocking {
        agent.loginUser(LoginParams.set(email, password, null, null, false, 0, null, null, ImageSize.SIZE_64, true, false))
    }

    @Test
    fun signInThenSelectTheProfileOnlineGivesThePlayer() {
        val games = SdkStart.games()
        val profile = JSONObject().put("guid", "P1").put("ucid", "U1").put("name", "Ann").put("isPrimary", true)
        synchronized(SdkStart.backend().state()) {
            SdkStart.backend().state().put("accounts", JSONObject().put("ann@example.test", JSONObject()
                .put("password", "secret").put("ownerGuid", "A1").put("membershipStatus", "CURRENT_MEMBER")
                .put("profiles", JSONArray().put(profile))))
        }
        val agent = (NetflixPlatformProvider.netflixPlatform!!.agentLocator() as AgentRegistry).findAgent(UserAgent::class.java)!!

        // A wrong password is refused and nobody is signed in.
        assertEquals(StatusCode.INCORRECT_PASSWORD, signIn(agent, "ann@example.test", "wrong").status.statusCode())
        assertEquals(UserAgent.UserState.NotSignedIn, agent.userState)

        // Signed in, the primary profile is current but has no player until it is selected.
        val login = signIn(agent, "ann@example.test", "secret")
        assertTrue(login.status.isSucceeded())
        assertEquals("P1", login.profileId)
        assertEquals(UserAgent.UserState.SignedInForceSelectProfile, agent.userState)
        assertFalse(games.profilesApi.getCurrentProfile().data != null)

        // Online, the back end gives the selected profile its gamer profile and player.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // The switch reports on the main thread: run it off the main thread and let the main looper run.
        val switch = GlobalScope.async(Dispatchers.IO) { agent.selectProfile("P1", null) }
        for (i in 0 until 100) {
            if (switch.isCompleted) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val selected = switch.getCompleted()
        assertTrue(selected.status.toString(), selected.status.isSucceeded())
        assertEquals(UserAgent.UserState.SignedIn, agent.userState)
        assertNotNull(agent.currentPlayerId)
        assertEquals("U1", games.profilesApi.getCurrentProfile().data?.playerId)
    }
}
