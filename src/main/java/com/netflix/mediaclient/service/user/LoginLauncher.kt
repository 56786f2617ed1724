/*
 * Switches the active user profile inside a coroutine started with launch on the BaseUserScope.
 * switchProfile finds the profile by GUID in userState, then runs a fixed chain of checks: profile
 * found, gamer access token present, cached entry in the MslAuthAgent, non-blank session token,
 * and a PIN match if the profile is locked. The first check that fails reports its status code
 * through notifyProfileChange and stops. Only when every check passes does it read the telemetry
 * session, flush the Logger, switch userState and report StatusCodes.OK, so each path that returns
 * notifies the callback once.
 */
package com.netflix.mediaclient.service.user

import app.agents.MslAuthAgent
import com.netflix.cl.Logger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.StringUtils
import kotlinx.coroutines.launch
import app.lifecycle.StatusCodes
import app.telemetry.ServiceAgent
import app.telemetry.TelemetryScheduler

/**
 * sessionProvider is typed as ServiceAgent, but switchProfile casts it to TelemetryScheduler, so
 * the injected object must be one or the cast throws ClassCastException.
 */
class LoginLauncher(
    userAgent: UserAgentImpl2,
    val accessChecker: MslAuthAgent,
    val sessionProvider: ServiceAgent
) : BaseUserScope(userAgent) {
    /**
     * The callback may be null, and results arrive from the launched coroutine, so this method can
     * return before any check has run.
     */
    override fun switchProfile(profileGuid: String?, pin: String?, callback: UserAgentCallback?) {
        launch {
            Log.error(TAG, SWITCH_REQUEST_MESSAGE + profileGuid)
            val profiles = userState.profiles
            // A blank or null GUID, a null profile list, or no matching non-null entry all give
            // null, and null leads to INVALID_PROFILE.
            val profile =
                if (StringUtils.isBlank(profileGuid)) null else profiles?.firstOrNull { profile -> profile != null && profileGuid == profile.profileGuid }
            if (profile == null) {
                Log.error(TAG, PROFILE_NOT_FOUND_MESSAGE + profileGuid)
                notifyProfileChange(StatusCodes.INVALID_PROFILE, callback, null)
                return@launch
            }
            if (profileGuid == null) {
                Log.error(TAG, MISSING_GUID_MESSAGE)
                notifyProfileChange(StatusCodes.INVALID_PROFILE, callback, null)
                return@launch
            }
            if (profile.gamerAccessToken == null) {
                Log.error(TAG, MISSING_TOKEN_MESSAGE + profileGuid)
                notifyProfileChange(StatusCodes.MISSING_ACCESS_TOKEN, callback, null)
                return@launch
            }
            // The cached-entry lookup uses the requested GUID, not any value read from the
            // profile.
            if (!accessChecker.hasCachedEntry(profileGuid)) {
                Log.error(TAG, NO_CACHED_ENTRY_MESSAGE + profileGuid)
                notifyProfileChange(StatusCodes.NO_CACHED_ENTRY, callback, null)
                return@launch
            }
            // The token comes from the session store, not from the profile, and a blank one is
            // reported as INVALID_PROFILE rather than with a token-specific code.
            val authToken = userState.sessionStore.token
            if (StringUtils.isBlank(authToken)) {
                Log.error(TAG, BLANK_TOKEN_MESSAGE + authToken)
                notifyProfileChange(StatusCodes.INVALID_PROFILE, callback, null)
                return@launch
            }
            // A PIN-locked profile may only be entered with its stored PIN.
            if (profile.isProfilePinLocked) {
                val pinForProfile =
                    if (profile.isProfilePinLocked) userState.profileRepository.configValues[profile.profileGuid] else null
                // A missing stored PIN rejects the switch even when pin is also null, so a locked
                // profile with no stored PIN can never be entered; otherwise the match must be
                // exact string equality.
                if (pinForProfile == null || pinForProfile != pin) {
                    Log.error(TAG, INVALID_PIN_MESSAGE)
                    notifyProfileChange(StatusCodes.INVALID_PIN, callback, null)
                    return@launch
                }
                Log.debug(TAG, VALID_PIN_MESSAGE)
            } else {
                Log.debug(TAG, NO_PIN_LOCK_MESSAGE)
            }
            // The local val shadows the constructor property of the same name.
            val sessionProvider = sessionProvider as TelemetryScheduler
            Log.debug(SESSION_TAG, SESSION_MESSAGE)
            sessionProvider.session
            // The session read and the flush both happen before userState.switchProfile, and OK is
            // reported only after the switch returns.
            Logger.flush()
            userState.switchProfile(profile, profileGuid)
            notifyProfileChange(StatusCodes.OK, callback, null)
        }
    }

    /**
     * Each message is a prefix that the calls above join with the GUID or token being checked.
     */
    companion object {
        private val TAG = PrimaryLanguageProperty.decode("")
        private val SWITCH_REQUEST_MESSAGE = PrimaryLanguageProperty.decode("")
        private val PROFILE_NOT_FOUND_MESSAGE = PrimaryLanguageProperty.decode("")
        private val MISSING_GUID_MESSAGE = PrimaryLanguageProperty.decode("")
        private val MISSING_TOKEN_MESSAGE = PrimaryLanguageProperty.decode("")
        private val NO_CACHED_ENTRY_MESSAGE = PrimaryLanguageProperty.decode("")
        private val BLANK_TOKEN_MESSAGE = PrimaryLanguageProperty.decode("")
        private val INVALID_PIN_MESSAGE = PrimaryLanguageProperty.decode("")
        private val VALID_PIN_MESSAGE = PrimaryLanguageProperty.decode("")
        private val NO_PIN_LOCK_MESSAGE = PrimaryLanguageProperty.decode("")
        private val SESSION_TAG = PrimaryLanguageProperty.decode("")
        private val SESSION_MESSAGE = PrimaryLanguageProperty.decode("")
    }
}
