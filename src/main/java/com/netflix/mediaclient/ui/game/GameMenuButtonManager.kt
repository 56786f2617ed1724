package com.netflix.mediaclient.ui.game

import android.app.Activity
import android.app.Application
import com.netflix.games.NetflixResult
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
        activity.runOnUiThread { window.show(userAgent, activity) }
        return NetflixResult.withData(Unit)
    }

    fun hide(activity: Activity): NetflixResult<Unit> {
        sdkUILogger.logHideNetflixAccessButtonApi()
        activity.runOnUiThread { popupWindow?.hide() }
        return NetflixResult.withData(Unit)
    }

    fun clearAll() {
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
