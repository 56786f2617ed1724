/*
 * Shows a GamesMenuView in a popup for a logged-in user; tapping it opens the menu settings
 * screen. show stores the user agent, and updateContentView reads it to build or reuse the content
 * view and expand it. The companion flag is shared by every instance: the first expand shows the
 * welcome text, and a post then clears the flag until reset is called. hide detaches the click
 * listener and collapses the view before the base hide runs.
 */
package com.netflix.mediaclient.ui.game

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.common.NetflixPopupWindow
import com.netflix.mediaclient.ui.menu.MenuActivity

class GamesMenuPopupWindow(
    context: Context,
    val onShowPopupDialog: () -> Unit,
    val onMenuButtonClicked: () -> Unit,
) : NetflixPopupWindow(context) {

    /**
     * Set by show. If it is null, updateContentView builds nothing.
     */
    private var userAgent: UserAgent? = null

    /**
     * Stores the user agent before the base show so that updateContentView sees the current user.
     */
    fun show(userAgent: UserAgent?, activity: Activity, gravity: Int = Gravity.TOP or Gravity.RIGHT) {
        this.userAgent = userAgent
        show(activity, gravity)
    }

    override fun updateContentView(context: Context) {
        // With no user agent, or a logged-out user, the existing content is left untouched.
        val userAgent = userAgent ?: return
        if (userAgent.isUserLoggedIn.not()) return
        // Creates a GamesMenuView only when there is no content view yet; the cast below assumes
        // any existing one is a GamesMenuView.
        val view = (contentView ?: GamesMenuView(context)).also(::setContentView)
        view as GamesMenuView
        view.setOnClickListener(::onMenuClick)
        view.userAgent = userAgent
        // Animates only when the popup is not yet showing; otherwise the view snaps into place
        // with zero duration.
        view.expand(shouldShowWelcome, !isShowing)
        view.post {
            disableWelcomeMessage()
        }
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        // Fires only when content was built, which needs a logged-in user agent.
        if (contentView != null) onShowPopupDialog()
    }

    fun hide(animate: Boolean = true) {
        val view = contentView as? GamesMenuView ?: run {
            super.hide()
            return
        }
        // Detached first so taps during the collapse animation cannot open the menu.
        view.setOnClickListener(null)
        if (animate) {
            // The base hide waits until the collapse animation ends and the view is GONE.
            view.collapse {
                super.hide()
            }
        } else {
            super.hide()
        }

    }

    private fun onMenuClick(view: View) {
        onMenuButtonClicked()
        MenuActivity.startMenuSettingsActivity(
            view.context,
            null,
            false,
            NetflixActivitySessionKeyGenerator.generate(
                GameMenuButtonManager.xzT("")
            )
        )
    }

    companion object {
        private var shouldShowWelcome: Boolean = true

        fun reset() {
            shouldShowWelcome = true
        }

        private fun disableWelcomeMessage() {
            shouldShowWelcome = false
        }
    }
}
