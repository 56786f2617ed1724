package app.player.access

import android.app.Activity
import android.app.Application
import android.app.Instrumentation
import android.content.Intent
import android.os.Looper
import app.agent.PlatformContextHolder
import app.lifecycle.StatusCodes
import com.netflix.NGP.IntoTheBreach.SdkStart
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.PlayerAccessInfo
import com.netflix.mediaclient.service.SignedIn
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import com.netflix.nfgsdk.internal.GameAppContext
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** The game's player access request, from the started SDK, for a device where nobody has signed in. */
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

    /**
     * Which screen each access state opens (the SDK starts it from the application it was started with), and what
     * the game gets once that screen is closed.
     */
    @Test
    fun eachAccessStateOpensItsScreenAndABlockedPlayerGetsNoAccess() {
        val manager = (SdkStart.games().accessApi as AccessApiImpl).manager as PlayerAccessManager
        val app = (PlatformContextHolder.getContext() as GameAppContext).context.applicationContext as Application
        val thread = ReflectionHelpers.getField<Any>(app.baseContext, "mMainThread")
        val starts = shadowOf(ReflectionHelpers.callInstanceMethod<Instrumentation>(thread, "getInstrumentation"))
        val next = { ReflectionHelpers.callInstanceMethod<Intent?>(starts, "getNextStartedActivity") }
        fun handled(result: ProfileGateResult): Pair<Intent?, NetflixResult<PlayerAccessInfo>> {
            while (next() != null) {
                // earlier screens are not this state's
            }
            val answer = CoroutineScope(Dispatchers.IO).async { manager.handleAccessStatus(result, false) }
            var screen: Intent? = null
            for (i in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idle()
                screen = screen ?: next()
                if (answer.isCompleted) break
                if (screen != null) {
                    @Suppress("UNCHECKED_CAST")
                    val activity = Robolectric.buildActivity(Class.forName(screen.component!!.className) as Class<Activity>, screen).setup()
                    activity.get().finish()
                    activity.pause().stop().destroy()
                }
                Thread.sleep(50)
            }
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
}
