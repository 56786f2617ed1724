package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status

/**
 * Completes a password login: reports the result to [callback] and, when a
 * user is signed in, notifies the user agent's listeners.
 */
public class LoginWorkflowCallback(
    private val userAgent: UserAgentImpl2,
    private val callback: UserAgentCallback
) : FetchCurrentProfileContinuation {
    override fun onPasswordLoginComplete(res: Status) {
        val resultMsg = "$loginResultPrefix$res"
        Log.debug(logTag, resultMsg)

        UserProfileHelper.notifyLoginComplete(userAgent.mMainHandler, res, userAgent.sessionState.currentUser, callback)

        if (res.isSuccess && userAgent.sessionState.currentUser != null) {
            UserStatusNotifier.notifyLogin(userAgent.mMainHandler, userAgent.listeners)
        }
    }

    private companion object {
        private val logTag: String = EncodedStrings.decode("")
        private val loginResultPrefix: String = EncodedStrings.decode("")
    }
}
