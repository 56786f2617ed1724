package app.player.access

import android.os.Looper
import app.lifecycle.StatusCodes
import com.netflix.NGP.IntoTheBreach.SdkStart
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.PlayerAccessInfo
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
}
