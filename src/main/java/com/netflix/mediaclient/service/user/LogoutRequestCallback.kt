/*
 * Finishes a client logout when the logout request reports back, whatever its outcome.
 */
package com.netflix.mediaclient.service.user

import app.lifecycle.StatusCodes
import auth.LogoutCallback
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status

/**
 * [LogoutCallback] for a client logout: clears the in-progress flag, logs the
 * user out locally and then notifies [callback].
 */
public class LogoutRequestCallback(
    private val userAgent: UserAgentImpl2,
    private val logoutReason: UserAgent.LogoutReason,
    private val callback: UserAgentCallback?
) : LogoutCallback {
    override fun onLogoutRequestDone(msg: String?, res: Status) {
        // Cleared first, before any logging or logout work, so the flag is reset even if
        // performLogout throws.
        userAgent.loginInProgress.set(false)
        if (res.isSuccess) {
            Log.debug(logTag, logoutSuccessMessage)
        } else {
            Log.warn(logTag, logoutFailureMessage)
        }
        // The local logout runs on both success and failure; res only picks the log level.
        userAgent.performLogout(logoutReason)
        // The callback receives StatusCodes.INSTANCE rather than res, and only after performLogout
        // returns, so it sees the local logout already done.
        callback?.onLogoutComplete(StatusCodes.INSTANCE, null)
    }

    private companion object {
        private val logTag: String = EncodedStrings.decode("")
        private val logoutSuccessMessage: String = EncodedStrings.decode("")
        private val logoutFailureMessage: String = EncodedStrings.decode("")
    }
}
