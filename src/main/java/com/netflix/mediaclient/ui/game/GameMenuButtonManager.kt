/*
 * Keeps at most one popup menu window over the game and logs each show and hide request before
 * acting on it. show creates the window on first use and reuses it after that. hide keeps the
 * window for the next show, while clearAll drops it so the next show builds a new one. reset also
 * resets the popup window class itself.
 */
package com.netflix.mediaclient.ui.game

import android.app.Activity
import android.app.Application
import android.view.Gravity
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.Location
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.impl.SdkUICL

/**
 * Shows and hides the menu button over the game: one popup window, shown on the game's current activity.
 */
class GameMenuButtonManager(private val sdkUILogger: SdkUICL, private val application: Application) {
    private var popupWindow: GamesMenuPopupWindow? = null

    fun show(userAgent: UserAgent?, activity: Activity, location: Int): NetflixResult<Unit> {
        sdkUILogger.logShowNetflixAccessButtonApi()
        val window = popupWindow ?: GamesMenuPopupWindow(
            application,
            onShowPopupDialog = { sdkUILogger.logNetflixAccessButtonPresented() },
            onMenuButtonClicked = { sdkUILogger.logNetflixAccessButtonSelected() }
        ).also { popupWindow = it }
        // The window is shown on the activity's UI thread. show returns success at once, before
        // the window appears.
        activity.runOnUiThread { window.show(userAgent, activity, gravityOf(location)) }
        return NetflixResult.withData(Unit)
    }

    /** The corner of the screen the game asked for (a [Location] value). */
    private fun gravityOf(location: Int): Int = when (Location.fromValue(location)) {
        // Each corner maps to a vertical and a horizontal Gravity flag combined; for example,
        // BottomLeft gives BOTTOM or LEFT.
        Location.TopRight -> Gravity.TOP or Gravity.RIGHT
        Location.BottomRight -> Gravity.BOTTOM or Gravity.RIGHT
        Location.BottomLeft -> Gravity.BOTTOM or Gravity.LEFT
        Location.TopLeft -> Gravity.TOP or Gravity.LEFT
    }

    fun hide(activity: Activity): NetflixResult<Unit> {
        sdkUILogger.logHideNetflixAccessButtonApi()
        activity.runOnUiThread { popupWindow?.hide() }
        return NetflixResult.withData(Unit)
    }

    fun clearAll() {
        // The window is hidden without animation because the reference is dropped right after.
        popupWindow?.hide(animate = false)
        popupWindow = null
    }

    fun reset() {
        clearAll()
        GamesMenuPopupWindow.reset()
    }

    companion object {
        fun xzT(s: String): String = s
    }
}
