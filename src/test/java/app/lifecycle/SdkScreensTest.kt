/*
 * Checks, on a started SDK, that a game's registered EventHandler hears onNetflixUiShown once the
 * menu activity is set up and the main looper idled, then onNetflixUiHidden once that activity is
 * torn down, in that order.
 */
package app.lifecycle

import android.os.Looper
import com.netflix.NGP.IntoTheBreach.SdkStart
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerTransferInfo
import com.netflix.mediaclient.ui.UiFlows
import com.netflix.mediaclient.ui.menu.MenuActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The game's registered event handler is told when the SDK's screens come up over the game and when they go. */
@RunWith(RobolectricTestRunner::class)
class SdkScreensTest {

    @Test
    fun theGameIsToldWhenTheSdkScreensShowAndHide() {
        // Callbacks are recorded in the order they arrive, so the assertions check both the count
        // and the sequence.
        val told = mutableListOf<String>()
        val handler = object : EventHandler {
            override fun onPlayerAccessChanged(event: PlayerAccessEvent) {}
            override fun onPlayerTransfer(info: PlayerTransferInfo) {}
            override fun onNetflixUiShown() { told += "shown" }
            override fun onNetflixUiHidden() { told += "hidden" }
        }
        val games = SdkStart.games()
        games.accessApi.registerEventHandler(handler)

        val menu = Robolectric.buildActivity(MenuActivity::class.java, UiFlows.opened { completeShowHomeMenuFlow(null, null) }).setup()
        // Callbacks posted to the main looper run only when it is idled, so the first assertion
        // depends on this step.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("shown"), told)
        // Pausing, stopping and destroying the menu must add exactly one "hidden" after the single
        // "shown".
        menu.pause().stop().destroy()
        assertEquals(listOf("shown", "hidden"), told)
        // Unregistering leaves the access API without this test's handler.
        games.accessApi.unregisterEventHandler(handler)
    }
}
