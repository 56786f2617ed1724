/*
 * Relays profile change completion from LoginCallbackBase to an optional LoginCallback, passing
 * status, user id, name and message on unchanged; a null listener drops the event.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status

/**
 * プロフィール切り替え時のコールバックアダプター。
 */
internal class ProfileChangeCallbackAdapter(private val listener: GameUserManager.LoginCallback?) : LoginCallbackBase() {
    override fun onProfileChangeComplete(status: Status, userId: String?, name: String?, localizedMessage: String?) {
        listener?.onProfileChangeComplete(status, userId, name, localizedMessage)
    }
}
