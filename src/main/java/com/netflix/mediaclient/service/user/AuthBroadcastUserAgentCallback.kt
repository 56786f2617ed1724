package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status

/**
 * [UserAgentCallback] used for auth broadcasts. Logs each completion and,
 * after a login, selects the first profile that is not a kids profile.
 */
public class AuthBroadcastUserAgentCallback(
    private val userAgent: UserAgentImpl2
) : UserAgentCallback {
    fun onRefreshProfilesComplete(status: Status) {
        Log.debug(logTag, refreshProfilesMessage)
    }

    override fun onLoginComplete(
        status: Status,
        userId: String?,
        name: String?
    ) {
        Log.debug(logTag, loginMessage)

        val profile =
            userAgent.allProfiles
                ?.first { !it.isKidsProfile }

        userAgent.selectProfile(profile?.profileGuid, null, null)
    }

    override fun onLogoutComplete(
        status: Status,
        name: String?
    ) {
        Log.debug(logTag, logoutMessage)
    }

    override fun onProfileChangeComplete(
        status: Status,
        userId: String?,
        name: String?,
        profileGuid: String?
    ) {
        Log.debug(logTag, profileChangeMessage)
    }

    private companion object {
        private val profileChangeMessage: String = EncodedStrings.decode("")
        private val loginMessage: String = EncodedStrings.decode("")
        private val logoutMessage: String = EncodedStrings.decode("")
        private val logTag: String = EncodedStrings.decode("")
        private val refreshProfilesMessage: String = EncodedStrings.decode("")
    }
}
