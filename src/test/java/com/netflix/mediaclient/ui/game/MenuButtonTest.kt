/*
 * Checks that the game's call through NetflixGames' access API shows the menu button as a popup
 * window over an activity only while a profile is signed in and selected, and that hiding it takes
 * the popup away. The test signs in through UiFlows and selects the profile. After each show or
 * hide it runs the main looper by hand, so the UI work that was posted has run before the
 * assertions.
 */
package com.netflix.mediaclient.ui.game

import android.app.Activity
import android.os.Looper
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.ui.UiFlows
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MenuButtonTest {

    /** The menu button's view while its popup shows over the game, or null. */
    private fun shownButton(): GamesMenuView? =
        (shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as? GamesMenuPopupWindow)?.takeIf { it.isShowing }?.contentView as? GamesMenuView

    @Test
    fun theMenuButtonShowsOverTheGameOnlyForASignedInUserAndHides() {
        val agent = UiFlows.signIn(JSONObject().put("guid", "P1").put("ucid", "U1").put("name", "Ann").put("isPrimary", true))
        assertTrue(UiFlows.awaitOnMainLooper { agent.selectProfile("P1", null) }.status.isSucceeded())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val access = NetflixGames.getInstance().accessApi

        access.showNetflixAccessButton(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shownButton()!!.isShown)

        access.hideNetflixAccessButton(activity)
        // Idling for a second of looper time, not just once, lets work that the hide posts with a
        // delay of up to one second run before the popup is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(shownButton())

        // Signed out, the game's call shows no button.
        assertTrue(UiFlows.awaitOnMainLooper { agent.logoutUser() }.isSucceeded())
        access.showNetflixAccessButton(activity)
        shadowOf(Looper.getMainLooper()).idle()
        // With nobody signed in, shownButton may be null (no popup showing) or a hidden view;
        // either case counts as not shown.
        assertFalse(shownButton()?.isShown ?: false)
    }
}
