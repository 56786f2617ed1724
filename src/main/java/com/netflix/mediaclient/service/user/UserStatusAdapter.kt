/*
 * Converts user status events into LoginCallback calls, always with StatusCodes.OK. The current
 * profile guid and name are read from the holder's user agent at the time of each event.
 */
package com.netflix.mediaclient.service.user

import app.lifecycle.StatusCodes

/**
 * Adapter UserStatusListener to LoginCallback
 */
internal class UserStatusAdapter(
    private val userAgentHolder: GameUserManagerImpl,
    private val listener: GameUserManager.LoginCallback
) : UserStatusListener {
    override fun onLogout(logoutReason: UserAgent.LogoutReason) {
        // The logout reason's enum name is passed on as the message.
        listener.onLogoutComplete(StatusCodes.OK, logoutReason.name)
    }

    override fun onLogin() {
        val currentProfile = this.userAgentHolder.userAgent.value.currentProfile
        listener.onLoginComplete(
            StatusCodes.OK,
            this.userAgentHolder.userAgent.value.currentProfileGuid,
            currentProfile?.profileName
        )
    }

    override fun onProfileChange(success: Boolean) {
        // A failed profile change produces no LoginCallback call from this adapter.
        if (success) {
            val profile = this.userAgentHolder.userAgent.value.currentProfile
            val state = StatusCodes.OK
            val userId = this.userAgentHolder.userAgent.value.currentProfileGuid
            val userName = profile?.profileName
            val localizedMessage : String? = null
            listener.onProfileChangeComplete(state, userId, userName, localizedMessage)
        }
    }
}
