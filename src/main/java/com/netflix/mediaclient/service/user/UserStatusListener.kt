package com.netflix.mediaclient.service.user

/**
 * Told by the user agent when the account signs in or out, the profile changes,
 * the handle changes or the current profile is ready to use.
 */
interface UserStatusListener {
    fun onLogin()

    fun onLogout(logoutReason: UserAgent.LogoutReason)

    fun onProfileChange(success: Boolean)

    fun onHandleChanged(handle: String?) {}

    fun onCurrentProfileReadyToUse() {}
}
