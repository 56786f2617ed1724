/*
 * Holds the signed-in state for one user: the token in a UserCredentialRegistry, a profile list
 * cached from preferences, the current profile and user, and a sessionActive flag. switchProfile
 * stores the token, persists the profile and sets the locale, then selects the profile by GUID,
 * and that selection decides whether a session starts. profileGateReason and userState read the
 * resulting fields, and logout and clear reset them. ensureProfileGate restores a profile from the
 * current user and then hands off to an SDK UI flow on the IO dispatcher. The companion decodes
 * every log message and key when the class loads.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import android.os.Handler
import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.ProfileGuid
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.User
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.util.PrefsHelper
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import app.agent.AgentLocator
import app.agent.AgentRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserAgentImpl(
    val platformContext: PlatformClientContext,
    handler: Handler,
    val loginState: AgentLocator
) {
    val context: Context = platformContext.getContext()
    val sessionStore = UserCredentialRegistry(context, loginState)
    val appId = UserProfileHelper.loadProfilesJson(context)
    val profileRepository = UserConfigMap(context)
    /**
     * Null means not loaded yet: saveProfile loads it from preferences on demand, while
     * selectProfileByGuid treats null as having no profiles.
     */
    var profiles: MutableList<UserProfile>? = null
    var currentProfile: UserProfile? = null
    var currentUser: User? = null
    /**
     * Set to true only by selectProfileByGuid when it starts a session, and reset by clear; it
     * lets a PIN-locked profile count as signed in.
     */
    var sessionActive = false
    val appPackage: String
        get() = context.packageName
    val profileGateReason: ProfileGateReason
        get() {
            val v = currentProfile
            // The PIN lock is checked first, so a locked profile with a missing handle still
            // reports the reselection reason.
            if (v != null && v.isProfilePinLocked) {
                return ProfileGateReason.checkAccessProfileReselectionRequired
            } else if (UserProfileHelper.isHandleMissing(currentProfile)) {
                return ProfileGateReason.currentProfileIncomplete
            }
            return ProfileGateReason.unknown
        }
    val userState: UserAgent.UserState
        get() {
            val profile = currentProfile ?: return UserAgent.UserState.NotSignedIn
            // For example, a PIN-locked profile with sessionActive false gives
            // SignedInForceSelectProfile even when its gamer id and token are present; so does an
            // unlocked profile whose gamerAccessToken is null.
            if (!profile.isProfilePinLocked || this.sessionActive) {
                if (profile.gamerProfileId != null && profile.gamerAccessToken != null) {
                    return UserAgent.UserState.SignedIn
                }
            }
            return UserAgent.UserState.SignedInForceSelectProfile
        }

    fun logout(reason: UserAgent.LogoutReason) {
        Log.debugFormat(logTag, logoutReasonMessage, reason)
        // State is cleared before the branch, so it is reset for every reason, SharedLogout
        // included.
        clear()
        if (reason != UserAgent.LogoutReason.SharedLogout) {
            Log.debug(logTag, logoutStoreMessage)
            // Assumes loginState is an AgentRegistry; any other AgentLocator throws
            // ClassCastException.
            val c = (this.loginState as AgentRegistry).storeApi
            val ctx = this.context
            val blob = NgpStoreApi.LogoutStoreBlob().apply {
                sharedSignOutTime = System.currentTimeMillis()
                // creationTimeInMs is read from sharedSignOutTime after that field is set, so both
                // fields hold one timestamp.
                creationTimeInMs = sharedSignOutTime
                writer = ctx.packageName
            }
            c.writeLogoutStore(blob)
        } else {
            Log.debug(logTag, skipLogoutStoreMessage)
        }
    }

    /** Forgets the signed-in user: its token, profiles, current profile and session. */
    fun clear() {
        // Only the token write is done under the sessionStore lock; the remaining fields are reset
        // outside it.
        synchronized(this.sessionStore) {
            this.sessionStore.setToken(null)
        }
        currentProfile = null
        this.profiles = null
        currentUser = null
        this.sessionActive = false
    }

    fun saveProfile(profile: UserProfile) {
        // When the list is not loaded, the stored JSON under profilesStoreKey is parsed; a blank
        // value, or a parse that gives null, falls back to an empty list.
        if (profiles == null) {
            val str = PrefsHelper.getString(context, profilesStoreKey, null)
            if (!StringUtils.isBlank(str)) {
                profiles = UserProfileHelper.parseProfiles(str) as MutableList<UserProfile>?
            }
            if (profiles == null) {
                profiles = ArrayList()
            }
        }
        val list = profiles!!
        var i = 0
        var replaced = false
        // The first entry with an equal GUID, compared null-safely, is replaced in place and keeps
        // its position; with no match the profile is appended, so one GUID never gets two entries.
        // The whole list is then written back.
        for (p in list) {
            if (StringUtils.equalsNullSafe(p.profileGuid, profile.profileGuid)) {
                list[i] = profile
                replaced = true
                break
            }
            i += 1
        }
        if (!replaced) {
            list.add(profile)
        }
        UserProfileHelper.saveProfiles(context, list)
    }

    fun switchProfile(profile: UserProfile, token: String?) {
        // Order matters: saveProfile makes sure profiles is non-null and contains this profile, so
        // the PROFILE_SWITCH selection below finds it and starts a session.
        sessionStore.setToken(token)
        Log.debugFormat(logTag, setProfileMessage, token)
        saveProfile(profile)
        Log.debugFormat(logTag, languageMessage, profile.primaryLanguage)
        LanguageManager.getInstance(context).setLocale(profile.primaryLanguage)
        currentProfile = profile
        Log.debugFormat(logTag, profileSetMessage, profile)
        selectProfileByGuid(profile.profileGuid, SwitchMode.PROFILE_SWITCH)
    }

    fun selectProfileByGuid(guid: String, mode: SwitchMode) {
        // The scan is linear and the first exact GUID match wins; with no list or no match,
        // currentProfile becomes null and sessionActive keeps its prior value.
        val list = profiles
        if (list == null) {
            currentProfile = null
            Log.error(logTag, noProfilesMessage)
            return
        }
        for (p in list) {
            if (p.profileGuid == guid) {
                Log.debugFormat(logTag, profileMatchMessage, guid)
                currentProfile = p
                // An access check starts the session only for a profile without a PIN lock.
                if (mode == SwitchMode.PROFILE_SWITCH ||
                    (mode == SwitchMode.ACCESS_CHECK && !p.isProfilePinLocked) ||
                    mode == SwitchMode.PROFILE_RESTORE
                ) {
                    Log.debugFormat(logTag, sessionStartMessage, mode)
                    sessionActive = true
                    // The logging session is keyed by the selected profile's GUID.
                    Logger.startSession(ProfileGuid(guid))
                } else {
                    // sessionActive is left as it was, so an earlier session can still mark a
                    // locked profile as signed in.
                    Log.debugFormat(logTag, sessionSkippedMessage, mode.name, sessionActive)
                }
                // The locale follows the matched profile in every mode.
                LanguageManager.getInstance(context).setLocale(p.primaryLanguage)
                if (mode == SwitchMode.ACCESS_CHECK) {
                    Log.debug(logTag, accessCheckMessage)
                    if (p.isProfilePinLocked) {
                        Log.debug(logTag, pinLockedMessage)
                    } else {
                        Log.debug(logTag, unlockedProfileMessage)
                    }
                } else {
                    Log.debug(logTag, profileSelectedMessage)
                }
                return
            }
        }
        currentProfile = null
        Log.error(logTag, profileNotFoundMessage)
    }

    fun ensureProfileGate() {
        val user = currentUser
        if (user != null) {
            Log.warnFormat(logTag, existingUserMessage, currentProfile)
            Log.debugFormat(logTag, userGuidMessage, user.userGuid)
            // The user GUID becomes the token and is then passed as the profile GUID, so the
            // restore selects a profile only if a cached profile's GUID equals it.
            sessionStore.setToken(user.userGuid)
            Log.debugValue(logTag, userTokenMessage, sessionStore.userToken)
            selectProfileByGuid(sessionStore.userToken, SwitchMode.PROFILE_RESTORE)
            Log.debug(logTag, profileGateMessage)
            // The UI call runs in a coroutine, so ensureProfileGate returns before the profile
            // gate flow completes.
            launchIo {
                GameAppContext.from(context).sdkUiApi.completeShowProfileGateFlow(ProfileGateReason.currentProfileDeletedElsewhere)
            }
            return
        }
        Log.warn(logTag, noUserMessage)
        launchIo {
            // With no current user, the login and password flow is started instead.
            GameAppContext.from(context).sdkUiApi.completeLoginPasswordUIFlow()
        }
    }

    companion object {
        internal lateinit var storeParamName: String
        internal lateinit var userTokenMessage: String
        internal lateinit var languageMessage: String
        internal lateinit var noProfilesMessage: String
        internal lateinit var profileGateMessage: String
        internal lateinit var existingUserMessage: String
        internal lateinit var sessionSkippedMessage: String
        internal lateinit var pinLockedMessage: String
        internal lateinit var profileSetMessage: String
        internal lateinit var accessCheckMessage: String
        internal lateinit var profileNotFoundMessage: String
        internal lateinit var userGuidMessage: String
        internal lateinit var skipLogoutStoreMessage: String
        internal lateinit var setProfileMessage: String
        internal lateinit var contextParamName: String
        internal lateinit var profilesStoreKey: String
        internal lateinit var logoutReasonMessage: String
        internal lateinit var profileMatchMessage: String
        internal lateinit var noUserMessage: String
        internal lateinit var logTag: String
        internal lateinit var profileSelectedMessage: String
        internal lateinit var sessionStartMessage: String
        internal lateinit var unlockedProfileMessage: String
        internal lateinit var logoutStoreMessage: String

        init {
            initStrings(false)
        }

        // Decodes the string fields; runs when the class is loaded.
        @JvmStatic
        fun initStrings(reinit: Boolean) {
            // With reinit true, the false pass runs first and then every field is assigned again;
            // with false, each field is assigned once.
            if (reinit) {
                initStrings(false)
            }
            storeParamName = PrimaryLanguageProperty.decode("")
            userTokenMessage = PrimaryLanguageProperty.decode("")
            languageMessage = PrimaryLanguageProperty.decode("")
            noProfilesMessage = PrimaryLanguageProperty.decode("")
            profileGateMessage = PrimaryLanguageProperty.decode("")
            existingUserMessage = PrimaryLanguageProperty.decode("")
            sessionSkippedMessage = PrimaryLanguageProperty.decode("")
            pinLockedMessage = PrimaryLanguageProperty.decode("")
            profileSetMessage = PrimaryLanguageProperty.decode("")
            accessCheckMessage = PrimaryLanguageProperty.decode("")
            profileNotFoundMessage = PrimaryLanguageProperty.decode("")
            userGuidMessage = PrimaryLanguageProperty.decode("")
            skipLogoutStoreMessage = PrimaryLanguageProperty.decode("")
            setProfileMessage = PrimaryLanguageProperty.decode("")
            contextParamName = PrimaryLanguageProperty.decode("")
            profilesStoreKey = PrimaryLanguageProperty.decode("")
            logoutReasonMessage = PrimaryLanguageProperty.decode("")
            profileMatchMessage = PrimaryLanguageProperty.decode("")
            noUserMessage = PrimaryLanguageProperty.decode("")
            logTag = PrimaryLanguageProperty.decode("")
            profileSelectedMessage = PrimaryLanguageProperty.decode("")
            sessionStartMessage = PrimaryLanguageProperty.decode("")
            unlockedProfileMessage = PrimaryLanguageProperty.decode("")
            logoutStoreMessage = PrimaryLanguageProperty.decode("")
        }

        fun launchIo(block: suspend () -> Unit) {
            // The coroutine lives in GlobalScope, so clear or logout does not cancel it.
            GlobalScope.launch(Dispatchers.IO) { block() }
        }
    }
}
