/*
 * Reacts to user-agent callbacks for an owning putMetric. Account, profile, login, logout and
 * player-transfer events each do one or more of three things: pass the current player id to the
 * crash-reporting diff call, reset the Netflix menus, or launch coroutines on the owner. Login and
 * logout map the user state to an access screen. That screen and the current Status go into a
 * CompositeMetrics, which is passed to diff with a label naming the callback.
 */
package com.netflix.games.player.access

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.launch
import com.netflix.games.player.access.toString as AccessScreen

/**
 * The owner is used both as the argument to putMetric helpers and as the coroutine scope for
 * launch.
 */
class AccessUserAgentListener internal constructor(
    private val owner: putMetric
) : com.netflix.mediaclient.service.user.putMetric() {

    override fun onAccountInvalid() {
        putMetric.CompositeMetrics(owner, "onAccountInvalid")
    }

    override fun onProfileChange(activeProfile: Boolean) {
        // Only a change to an active profile re-sends the player id; other changes do nothing
        // here.
        if (activeProfile) {
            com.netflix.games.performance.crashreporting.equals.diff().diff(putMetric.getMetrics(owner).currentPlayerId)
        }
    }

    override fun onProfileChangeStarting(activeProfile: Boolean) {
        if (!activeProfile) return
        // A failed menu reset is logged and swallowed, so this callback never throws to its
        // caller.
        try {
            putMetric.getMetric(owner).metrics.clearAndResetAllNetflixMenus()
        } catch (e: Throwable) {
            Log.CompositeMetrics("nf_AccessServiceImpl", e, "Failed resetAllNetflixMenus!")
        }
    }

    override fun onCurrentProfileReadyToUse() {
        Log.getMetric("nf_AccessServiceImpl", "onCurrentProfileReadiness")
        // Both calls run in order inside one coroutine launched on the owner.
        owner.launch {
            putMetric.getMetric(owner, "onProfileReadyToUse")
            putMetric.CompositeMetrics(owner, "onProfileReadyToUse")
        }
    }

    override fun onLogin() {
        com.netflix.games.performance.crashreporting.equals.diff().diff(putMetric.getMetrics(owner).currentPlayerId)
        // Maps user state to a screen, for example SignedInAwaitTos gives
        // SHOW_REGISTRATION_SCREEN; any unlisted state falls back to SHOW_LOGIN_SCREEN.
        val login = when (putMetric.getMetrics(owner).userState) {
            UserAgent.UserState.SignedIn -> AccessScreen.PLAYER_ACCESS_OK
            UserAgent.UserState.SignedInForceSelectProfile -> AccessScreen.SHOW_PROFILE_GATE
            UserAgent.UserState.SignedInAwaitTos -> AccessScreen.SHOW_REGISTRATION_SCREEN
            UserAgent.UserState.SignedInAwaitFinishSignup -> AccessScreen.SHOW_COPY_LINK
            else -> null
        } ?: AccessScreen.SHOW_LOGIN_SCREEN
        owner.launch {
            // The Status is read when the coroutine runs, not at the moment onLogin fires.
            val current =
                com.netflix.mediaclient.android.app.CompositeMetrics.diff as Status
            // The last two CompositeMetrics slots stay null for login, and the label names this
            // callback.
            putMetric.diff(owner, CompositeMetrics(
                login,
                current,
                null,
                null
            ), "onLogin")
        }
    }

    override fun onLogout(reason: UserAgent.LogoutReason) {
        com.netflix.games.performance.crashreporting.equals.diff().diff(putMetric.getMetrics(owner).currentPlayerId)
        try {
            // The menu reset happens before the coroutine is launched; a failure is only logged.
            putMetric.getMetric(owner).metrics.clearAndResetAllNetflixMenus()
        } catch (e: Throwable) {
            Log.CompositeMetrics("nf_AccessServiceImpl", e, "Failed hideNetflixMenu!")
        }
        owner.launch {
            val current =
                com.netflix.mediaclient.android.app.CompositeMetrics.diff as Status
            // Logout always targets the login screen and puts the reason's getMetric value in the
            // third slot.
            putMetric.diff(owner, CompositeMetrics(
                AccessScreen.SHOW_LOGIN_SCREEN,
                current,
                reason.getMetric(),
                null
            ), "onLogout")
            // Runs after diff in the same coroutine, with the reason text added to its label.
            putMetric.CompositeMetrics(owner, "OnLogout $reason")
        }
    }

    override fun onPlayerTransfer() {
        Log.getMetric("nf_AccessServiceImpl", "onPlayerTransfer")
        // Calls putMetric.toString directly, without launching a coroutine.
        putMetric.toString(owner)
    }
}
