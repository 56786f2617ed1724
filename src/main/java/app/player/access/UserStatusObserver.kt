/*
 * Keeps the access manager's cached AccessResult in step with login, logout and profile-change
 * callbacks from the user agent. Each handled callback first updates the crash reporter's player
 * id. Logout and a successful profile change also clear or reset the SDK menus, and a failure
 * there is only logged. Both then launch refreshAccessEvent on the main dispatcher, and for a
 * profile change this happens only after fetchAccessLocked finishes.
 */
package app.player.access

import crashreporting.BacktraceReporter
import crashreporting.ReporterProvider
import app.lifecycle.StatusCodes
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class UserStatusObserver(private val sessionManager: PlayerAccessManager) : UserStatusListener {
    override fun onLogin() {
        (ReporterProvider.getReporter() as BacktraceReporter).setPlayerId(sessionManager.userAgent.currentPlayerId)
        // Only SignedIn maps to SUCCESS and SignedInForceSelectProfile to PROFILE_GATE; every
        // other state, including pending terms or signup, becomes LOGIN_REQUIRED. No refresh event
        // is launched on login.
        val accessState = when (sessionManager.userAgent.userState) {
            UserAgent.UserState.SignedIn -> AccessState.SUCCESS
            UserAgent.UserState.SignedInForceSelectProfile -> AccessState.PROFILE_GATE
            else -> AccessState.LOGIN_REQUIRED
        }
        sessionManager.accessResult = AccessResult(accessState, StatusCodes.NONE, null, null)
    }

    override fun onLogout(logoutReason: UserAgent.LogoutReason) {
        (ReporterProvider.getReporter() as BacktraceReporter).setPlayerId(sessionManager.userAgent.currentPlayerId)
        try {
            sessionManager.appContext.sdkUiApi.clearAllNetflixMenus()
        } catch (t: Throwable) {
            Log.errorFormat(logTag, t, errorMessage)
        }
        // The logout reason's metric becomes the result's reason, so the cached result records why
        // access was lost.
        sessionManager.accessResult = AccessResult(AccessState.LOGIN_REQUIRED, StatusCodes.NONE, logoutReason.metric, null)
        val message = "$logoutPrefix$logoutReason"
        Log.info(logTag, logoutMessagePrefix + message)
        sessionManager.launch(Dispatchers.Main) { sessionManager.refreshAccessEvent() }
    }

    override fun onProfileChange(success: Boolean) {
        // A failed profile change does nothing, leaving the player id and cached result as they
        // were.
        if (success) {
            (ReporterProvider.getReporter() as BacktraceReporter).setPlayerId(sessionManager.userAgent.currentPlayerId)
            try {
                sessionManager.appContext.sdkUiApi.resetAllNetflixMenus()
            } catch (t: Throwable) {
                Log.errorFormat(logTag, t, profileErrorMessage)
            }
            // Launched in the manager's own scope without a dispatcher, so the refresh is posted
            // to Main only after the locked fetch has completed.
            sessionManager.launch {
                sessionManager.fetchAccessLocked(
                    XorStringUtil.decode(""),
                )
                Log.info(logTag, profileRefreshMessage)
                sessionManager.launch(Dispatchers.Main) { sessionManager.refreshAccessEvent() }
            }
        }
    }

    companion object {
        private val logTag = XorStringUtil.decode("")
        private val profileRefreshMessage = XorStringUtil.decode("")
        private val errorMessage = XorStringUtil.decode("")
        private val profileErrorMessage = XorStringUtil.decode("")
        private val logoutPrefix = XorStringUtil.decode("")
        private val logoutMessagePrefix = XorStringUtil.decode("")
    }
}
