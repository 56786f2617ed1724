/*
 * Decides the access outcome for the current user by branching on the user agent's state. Users
 * who are not signed in go through the SSO flow. Signed-in users, and those still needing profile
 * selection, terms or signup, are first checked for a pending NGP access check; if one is pending,
 * the flag is cleared and persisted as false, and an access-denied logout is requested. Otherwise
 * a shared-logout check runs: a positive result logs the user out. A negative one either starts a
 * session (fully signed in) or sends the user to the profile gate (incomplete states).
 */
package app.player.access

import android.content.Context
import app.auth.GameSessionController
import app.auth.ProfileSource
import app.lifecycle.StatusCodes
import app.startup.AccessCheckOperation
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserSessionHolder
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.util.PrefsUtil
import com.netflix.nfgsdk.internal.GameAppContext
import kotlin.coroutines.suspendCoroutine

class UserStateHandler(
    context: Context,
    gameAppContext: GameAppContext,
    platform: NetflixPlatform,
    agent: UserAgent,
    userSessionHolder: UserSessionHolder,
    ssoRequestFactory: ProfileSource,
) : AccessCheckOperation(context, gameAppContext, platform, agent, userSessionHolder, ssoRequestFactory) {

    override suspend fun handleUserState(): AccessResult {
        Log.debug(TAG, USER_STATE_LOG_PREFIX + userAgent.userState)
        return when (userAgent.userState) {
            UserAgent.UserState.NotSignedIn -> {
                Log.debug(TAG, SSO_FLOW_LOG_MSG)
                // Copies the SSO flow's state, status, log reason, gate reason and cached flag
                // into an AccessResult unchanged.
                userAgent.startSsoFlow().let { AccessResult(it.state, it.status, it.logReason, it.profileGateReason, it.isCached) }
            }
            UserAgent.UserState.SignedIn -> {
                // A missing session holder or checker counts as no pending check, so the
                // shared-logout path runs.
                val sessionHolder = (sessionController as GameSessionController).sessionHolder
                val checker = sessionHolder?.checker
                if (checker != null && checker.hasPendingCheck) {
                    // A pending NGP access check forces a logout instead of continuing
                    checker.hasPendingCheck = false
                    // The flag is cleared in memory and in preferences, with the write committed
                    // at once, so the stored value matches and the forced logout happens once per
                    // pending check.
                    PrefsUtil.putBoolean(checker.context, NGP_CHECK_PREF_KEY, false)
                    PrefsUtil.commit(checker.context)
                    Log.debug(TAG, NGP_LOGOUT_LOG_MSG)
                    userAgent.requestNgpAccessLogout(UserAgent.LogoutReason.NgpAccessDeniedLogout)
                    // The result is BLOCKED with no status code, whatever the requested logout
                    // then does.
                    AccessResult(AccessState.BLOCKED, StatusCodes.NONE, NGP_LOGOUT_RESULT_MSG)
                } else {
                    Log.debug(TAG, SHARED_CHECK_LOG_MSG)
                    checkSharedLogout(SESSION_CHECK_NAME)
                }
            }
            UserAgent.UserState.SignedInForceSelectProfile, UserAgent.UserState.SignedInAwaitTos,
            UserAgent.UserState.SignedInAwaitFinishSignup -> {
                val sessionHolder = (sessionController as GameSessionController).sessionHolder
                val checker = sessionHolder?.checker
                if (checker != null && checker.hasPendingCheck) {
                    checker.hasPendingCheck = false
                    PrefsUtil.putBoolean(checker.context, NGP_CHECK_PREF_KEY, false)
                    PrefsUtil.commit(checker.context)
                    Log.debug(TAG, NGP_LOGOUT_LOG_MSG)
                    userAgent.requestNgpAccessLogout(UserAgent.LogoutReason.NgpAccessDeniedLogout)
                    AccessResult(AccessState.BLOCKED, StatusCodes.NONE, NGP_LOGOUT_RESULT_MSG)
                } else resolveSharedLogout()
            }
        }
    }

    private suspend fun resolveSharedLogout(): AccessResult {
        // A true result means the shared logout applies, so the user is logged out and blocked.
        // False sends the user to the profile gate with the incomplete-profile reason.
        val isAllowed = userAgent.performSharedLogoutCheck(userAgent.accountGuid.orEmpty())
        Log.info(TAG, SHARED_LOGOUT_CHECK_LOG_PREFIX + isAllowed)
        return if (isAllowed) {
            userAgent.requestSharedLogout()
            AccessResult(AccessState.BLOCKED, StatusCodes.NONE, SHARED_LOGOUT_RESULT_MSG)
        } else {
            Log.info(TAG, PROFILE_GATE_LOG_MSG)
            AccessResult(
                AccessState.PROFILE_GATE,
                StatusCodes.NONE,
                profileGateReason = ProfileGateReason.currentProfileIncomplete,
            )
        }
    }

    private suspend fun checkSharedLogout(checkName: String): AccessResult {
        Log.warn(TAG, SESSION_CHECK_LOG_PREFIX + checkName)
        // Same shared-logout test as resolveSharedLogout. When it is false, the coroutine suspends
        // until AccessResultCallback resumes the continuation with the session-start outcome; if
        // the continuation is never resumed, this call never returns.
        return if (userAgent.performSharedLogoutCheck(userAgent.accountGuid.orEmpty())) {
            userAgent.requestSharedLogout()
            AccessResult(AccessState.BLOCKED, StatusCodes.NONE, SHARED_LOGOUT_RESULT_MSG)
        } else suspendCoroutine { cont ->
            (sessionController as GameSessionController).startSession(
                AccessResultCallback(this@UserStateHandler, checkName, cont),
            )
        }
    }

    /**
     * Log tag, log messages and the preference key, each decoded once when the companion object is
     * initialized.
     */
    companion object {
        private val TAG = XorStringUtil.decode("")
        private val USER_STATE_LOG_PREFIX = XorStringUtil.decode("")
        private val SSO_FLOW_LOG_MSG = XorStringUtil.decode("")
        private val SHARED_CHECK_LOG_MSG = XorStringUtil.decode("")
        private val SESSION_CHECK_NAME = XorStringUtil.decode("")
        private val SESSION_CHECK_LOG_PREFIX = XorStringUtil.decode("")
        private val SHARED_LOGOUT_CHECK_LOG_PREFIX = XorStringUtil.decode("")
        private val SHARED_LOGOUT_RESULT_MSG = XorStringUtil.decode("")
        private val PROFILE_GATE_LOG_MSG = XorStringUtil.decode("")
        private val NGP_CHECK_PREF_KEY = XorStringUtil.decode("")
        private val NGP_LOGOUT_LOG_MSG = XorStringUtil.decode("")
        private val NGP_LOGOUT_RESULT_MSG = XorStringUtil.decode("")
    }
}
