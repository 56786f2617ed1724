package app.player.access

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.lifecycle.StatusCodes
import com.netflix.NGP.IntoTheBreach.SdkStart
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerAccessEventType
import com.netflix.games.player.access.PlayerAccessInfo
import com.netflix.games.player.access.PlayerTransferInfo
import com.netflix.mediaclient.service.SignedIn
import com.netflix.mediaclient.ui.UiFlows
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The game's player access request and events, from the started SDK. */
@RunWith(RobolectricTestRunner::class)
class PlayerAccessJobsTest {

    @Test
    fun withNobodySignedInTheCheckAsksForSignInAndGivesNoAccess() {
        val games = SdkStart.games()
        val manager = (games.accessApi as AccessApiImpl).manager as PlayerAccessManager
        manager.accessResult = ProfileGateResult(AccessState.ERROR, StatusCodes.INITIAL) // as before any check
        val results = CopyOnWriteArrayList<NetflixResult<PlayerAccessInfo>>()
        games.accessApi.requestPlayerAccess { results.add(it) }

        // No SSO token in the shared store: the check ends in LOGIN_REQUIRED, whose flow is the SDK's sign-in screen
        // (SdkUiImpl.completeLoginPasswordUIFlow; the request waits on that screen).
        for (i in 0 until 100) {
            if (manager.accessResult.state == AccessState.LOGIN_REQUIRED) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(AccessState.LOGIN_REQUIRED, manager.accessResult.state)
        // The game is not handed a player.
        assertTrue(results.none { it.data != null })
    }

    /** Waits (bounded) until [answered], closing each screen the SDK opens meanwhile; returns the first of them. */
    private fun closingScreensUntil(answered: () -> Boolean): Intent? {
        var screen: Intent? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            val opened = UiFlows.nextScreen()
            screen = screen ?: opened
            if (answered()) break
            if (opened != null) {
                @Suppress("UNCHECKED_CAST")
                val activity = Robolectric.buildActivity(Class.forName(opened.component!!.className) as Class<Activity>, opened).setup()
                activity.get().finish()
                activity.pause().stop().destroy()
            }
            Thread.sleep(50)
        }
        return screen
    }

    /**
     * Which screen each access state opens, and what the game gets once that screen is closed.
     */
    @Test
    fun eachAccessStateOpensItsScreenAndABlockedPlayerGetsNoAccess() {
        val manager = (SdkStart.games().accessApi as AccessApiImpl).manager as PlayerAccessManager
        fun handled(result: ProfileGateResult): Pair<Intent?, NetflixResult<PlayerAccessInfo>> {
            while (UiFlows.nextScreen() != null) {
                // earlier screens are not this state's
            }
            val answer = CoroutineScope(Dispatchers.IO).async { manager.handleAccessStatus(result, false) }
            val screen = closingScreensUntil { answer.isCompleted }
            return screen to answer.getCompleted()
        }

        SignedIn.nobody()
        val login = handled(ProfileGateResult(AccessState.LOGIN_REQUIRED, StatusCodes.NONE))
        assertEquals(SdkAuthActivity::class.java.name, login.first?.component?.className)
        val gate = handled(ProfileGateResult(AccessState.PROFILE_GATE, StatusCodes.NONE, profileGateReason = ProfileGateReason.guest))
        assertEquals(SdkAuthActivity::class.java.name, gate.first?.component?.className)
        assertTrue(gate.first!!.extras!!.keySet().any { gate.first!!.extras!!.get(it) == ProfileGateReason.guest.name })

        // A blocked player, even one with a profile, sees the error screen and is handed no player.
        SignedIn.profile("me")
        val blocked = handled(ProfileGateResult(AccessState.BLOCKED, StatusCodes.NONE))
        assertEquals(SdkErrorActivity::class.java.name, blocked.first?.component?.className)
        assertNull(blocked.second.data)
        assertEquals(-3, blocked.second.error!!.code)
        // Access granted: no screen, the game gets its player.
        val granted = handled(ProfileGateResult(AccessState.SUCCESS, StatusCodes.NONE))
        assertNull(granted.first)
        assertNotNull(granted.second.data)
        assertEquals(manager.userAgent.currentPlayerId, granted.second.data?.playerId)
        SignedIn.nobody()
    }

    /**
     * The first access run registers for the user's changes: a player who signs in through the SDK reaches the game's
     * event handler. The game's request then answers as the access check lets it: the check's request can't be answered
     * (its operation's id is a hidden string), so it ends in ERROR, the error screen, then error -3.
     */
    @Test
    fun aPlayerWhoSignsInReachesTheGameAndTheRequestAnswersAsTheCheckLetsIt() {
        val games = SdkStart.games()
        val told = CopyOnWriteArrayList<PlayerAccessEvent>()
        games.accessApi.registerEventHandler(object : EventHandler {
            override fun onPlayerAccessChanged(event: PlayerAccessEvent) { told += event }
            override fun onPlayerTransfer(info: PlayerTransferInfo) {}
            override fun onNetflixUiShown() {}
            override fun onNetflixUiHidden() {}
        })
        val agent = UiFlows.signIn(JSONObject().put("guid", "P1").put("ucid", "U1").put("name", "Ann").put("isPrimary", true))
        assertTrue(UiFlows.awaitOnMainLooper { agent.selectProfile("P1", null) }.status.isSucceeded())
        UiFlows.idleUntil { told.isNotEmpty() }
        assertEquals(PlayerAccessEventType.ACCESS_GAINED, told.single().eventType())
        assertEquals(agent.currentPlayerId, told.single().current?.playerId)

        while (UiFlows.nextScreen() != null) {
            // the sign-in's screens are not the request's
        }
        val results = CopyOnWriteArrayList<NetflixResult<PlayerAccessInfo>>()
        games.accessApi.requestPlayerAccess { results.add(it) }
        val screen = closingScreensUntil { results.isNotEmpty() }
        assertEquals(SdkErrorActivity::class.java.name, screen?.component?.className)
        assertEquals(-3, results.single().error?.code)
    }
}
