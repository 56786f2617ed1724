/*
 * Performs one account refresh and applies the result to the session state. On an OK response, the
 * returned profiles replace the session's list. The profile whose guid matches the session's user
 * token becomes current, and the list is saved; with no match, ensureProfileGate runs instead. A
 * failed response clears the session unless the refresh is silent, and in every case the callback,
 * if present, is invoked on the main dispatcher.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.netflix.mediaclient.service.user.d.SystemMetricsCollector as GraphQlFetcher

internal class RefreshAccountCoroutine(
    private val fetcher: GraphQlFetcher,
    private val owner: AccountRefresher,
    private val packageName: String,
    private val silent: Boolean,
    private val callback: RefreshAccountWorkflow.RefreshAccountCallback?
) {
    companion object {
        var profileFoundMessage: String = ""
        var logTag: String = ""
        var gamerTokenFallbackMessage: String = ""
        var refreshDoneMessage: String = ""
        var accountDataPrefix: String = ""
        var gamerProfileIdFallbackMessage: String = ""
        var noProfilesMessage: String = ""
        var gamerProfileIdPresentMessage: String = ""
        var activeProfileMessage: String = ""
        var refreshFailedMessage: String = ""
        var refreshTag: String = ""
        var gamerAccessTokenPresentMessage: String = ""

        init {
            initStrings(false)
        }

        fun initStrings(reset: Boolean) {
            if (reset) {
                initStrings(false)
            }
            gamerTokenFallbackMessage = StringDecoder.decode("")
            refreshTag = StringDecoder.decode("")
            accountDataPrefix = StringDecoder.decode("")
            gamerAccessTokenPresentMessage = StringDecoder.decode("")
            gamerProfileIdFallbackMessage = StringDecoder.decode("")
            activeProfileMessage = StringDecoder.decode("")
            logTag = StringDecoder.decode("")
            noProfilesMessage = StringDecoder.decode("")
            gamerProfileIdPresentMessage = StringDecoder.decode("")
            profileFoundMessage = StringDecoder.decode("")
            refreshDoneMessage = StringDecoder.decode("")
            refreshFailedMessage = StringDecoder.decode("")
        }
    }

    suspend fun run() {
        val apiResponse = fetcher.refreshAccount()
        if (apiResponse.statusCode == StatusCode.OK) {
            Log.debug(logTag, StringBuilder(accountDataPrefix).append(apiResponse.accountData).toString())
            val sessionState = owner.serviceManager.sessionState
            // Assumes an OK response always carries account data, since the non-null assertion
            // throws otherwise.
            val accountData = apiResponse.accountData!!
            val profiles = accountData.profiles
            if (profiles != null) {
                sessionState.profiles = profiles
                Log.debugFormat(refreshTag, activeProfileMessage, sessionState.sessionStore.userToken)
                // A null guid never matches, even when the user token is null. If several profiles
                // share the token, the first in list order wins.
                var profile: UserProfile? = profiles.firstOrNull {
                    it.profileGuid != null && it.profileGuid == sessionState.sessionStore.userToken
                }
                if (profile != null) {
                    Log.debugFormat(refreshTag, profileFoundMessage, profile)
                    // Keep the current gamer ids when the refreshed profile lacks them
                    val currentProfile = sessionState.currentProfile
                    // These are read before currentProfile is replaced below, so the fallback uses
                    // the previous current profile's values.
                    var gamerProfileId: String? = if (currentProfile != null) currentProfile.gamerProfileId else null
                    var gamerAccessToken: String? = if (currentProfile != null) currentProfile.gamerAccessToken else null
                    if (profile.gamerProfileId != null) {
                        Log.debugFormat(refreshTag, gamerProfileIdPresentMessage, profile.gamerProfileId)
                    } else {
                        Log.debugFormat(refreshTag, gamerProfileIdFallbackMessage, gamerProfileId)
                        // Example: the refreshed profile lacks a gamerProfileId and the previous
                        // current profile had one, so that old value is copied in. With no
                        // previous current profile, null is written and the field stays null.
                        profile.gamerProfileId = gamerProfileId
                    }
                    if (profile.gamerAccessToken != null) {
                        // Only a placeholder is logged here, never the token itself.
                        Log.debugFormat(refreshTag, gamerAccessTokenPresentMessage, "<redacted>")
                    } else {
                        Log.debugFormat(refreshTag, gamerTokenFallbackMessage, if (gamerAccessToken != null) "<redacted>" else null)
                        profile.gamerAccessToken = gamerAccessToken
                    }
                    sessionState.currentProfile = profile
                } else {
                    // The current profile is left as it was, and the new list is still saved
                    // below.
                    sessionState.ensureProfileGate()
                }
                UserProfileHelper.saveProfiles(sessionState.context, sessionState.profiles)
            } else {
                // Without a profile list nothing in the session changes, yet the refresh still
                // logs as done and reports OK to the callback.
                Log.error(refreshTag, noProfilesMessage)
            }
            Log.debugFormat(logTag, refreshDoneMessage, packageName)
        } else {
            Log.errorFormatted(logTag, refreshFailedMessage, packageName)
            // A silent refresh keeps the existing session state when the fetch fails.
            if (!silent) {
                owner.serviceManager.sessionState.clear()
            }
        }
        // The callback runs on the main thread on both paths and receives whatever accountData the
        // response holds.
        withContext(Dispatchers.Main) {
            if (callback != null) {
                callback.onAccountDataRefreshDone(apiResponse.accountData, NetflixStatus(apiResponse.statusCode))
            }
        }
    }
}
