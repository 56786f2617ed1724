/*
 * Forwards only logout completion from the LoginCallbackBase hooks to an optional LoginCallback; a
 * null listener drops the event.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status

/**
 * ログアウト処理のアダプター
 *
 */
internal class LogoutCallbackAdapter(private val listener: GameUserManager.LoginCallback?) : LoginCallbackBase() {
    override fun onLogoutComplete(status: Status, message: String?) {
        listener?.onLogoutComplete(status, message)
    }
}
