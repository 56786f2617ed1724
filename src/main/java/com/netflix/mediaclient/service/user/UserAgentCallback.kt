package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status

/**
 * Completion callback of the user agent's login, logout, and profile change calls.
 */
interface UserAgentCallback {
    fun onLoginComplete(status: Status, userId: String?, name: String?) {}

    fun onLogoutComplete(status: Status, name: String?) {}

    fun onProfileChangeComplete(status: Status, userId: String?, name: String?, profileGuid: String?) {}
}
