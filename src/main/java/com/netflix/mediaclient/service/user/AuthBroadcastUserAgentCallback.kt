/*
 * Reacts to completion events raised by auth broadcasts on the UserAgentImpl2 it was built with.
 * Each event writes a debug log. A completed login also starts a profile selection on that same
 * user agent.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import kotlinx.coroutines.launch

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

        // If allProfiles is null or every profile is a kids profile, profile is null and the guid
        // passed below comes from orEmpty instead of null.
        val profile =
            userAgent.allProfiles
                ?.firstOrNull { !it.isKidsProfile }

        // selectProfile runs in a coroutine launched on userAgent, so onLoginComplete returns
        // before the selection finishes; the status, userId and name arguments play no part in
        // which profile is chosen.
        userAgent.launch { userAgent.selectProfile(profile?.profileGuid.orEmpty(), null) }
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
