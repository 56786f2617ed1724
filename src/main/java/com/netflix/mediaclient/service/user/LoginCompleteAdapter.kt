package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status

/**
 * Forwards the result of the login complete callback to a [GameUserManager.LoginCallback].
 */
class LoginCompleteAdapter(private val callback: GameUserManager.LoginCallback?) : LoginCallbackBase() {
    override fun onLoginComplete(
        status: Status,
        userId: String?,
        name: String?
    ) {
        callback!!.onLoginComplete(status, userId, name)
    }
}
