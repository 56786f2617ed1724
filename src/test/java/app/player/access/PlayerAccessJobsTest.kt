package app.player.access

import android.os.Looper
import com.netflix.NGP.IntoTheBreach.SdkStart
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.PlayerAccessInfo
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The game's player access request, from the started SDK, for a device where nobody has signed in. */
@RunWith(RobolectricTestRunner::class)
class PlayerAccessJobsTest {

    @Test
    fun withNobodySignedInTheRequestOpensTheSignInScreenAndGivesNoAccess() {
        val games = SdkStart.games()
        val results = CopyOnWriteArrayList<NetflixResult<PlayerAccessInfo>>()
        games.accessApi.requestPlayerAccess { results.add(it) }

        // No SSO token in the shared store: the check ends in LOGIN_REQUIRED, which opens the SDK's sign-in screen.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started = app.nextStartedActivity
        for (i in 0 until 100) {
            if (started != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            started = app.nextStartedActivity
        }
        assertEquals(SdkAuthActivity::class.java.name, started?.component?.className)
        // The request waits on that screen: the game is not handed a player.
        assertTrue(results.none { it.data != null })
    }
}
