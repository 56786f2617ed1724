package app.player.access

import com.netflix.NGP.IntoTheBreach.SdkStart
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.SignedIn
import com.netflix.mediaclient.ui.UiFlows
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The player's authorization code, from the started SDK. With a signed-in player the request can't yet
 * leave (its Apollo 3 operation's document, name and answer fields are hidden strings: see the README), so what
 * is tested is the rule it rests on: with no current profile there is no code, only error -3.
 */
@RunWith(RobolectricTestRunner::class)
class AuthorizationCodeJobTest {

    @Test
    fun withNoCurrentProfileThereIsNoAuthorizationCode() {
        SdkStart.games()
        SignedIn.nobody()
        val result = UiFlows.awaitOnMainLooper {
            suspendCancellableCoroutine<NetflixResult<String>> { done ->
                NetflixGames.getInstance().accessApi.getPlayerAuthorizationCode { done.resume(it) }
            }
        }
        assertNull(result.data)
        assertEquals(-3, result.error!!.code)
    }
}
