/*
 * Holds the signed-in user, its list of profiles, the current profile and an activation flag in
 * memory, and writes the user and profile list as text under the keys "useragent_user_data" and
 * "useragent_userprofiles_data". On start, restoreFromStorage reads both keys back and then calls
 * selectProfile for the current-profile id stored at construction, but only when the MSL agent
 * recognizes that id. setUserProfiles, updateUserProfilesList and upsertUserProfile replace or
 * edit the list and write it back; selectProfile chooses the current profile and may mark it
 * activated. getUserState and getProfileGateReason derive their answers from these fields, and
 * onLogout clears them. UI flows are launched as coroutines in this scope, which runs on the IO
 * dispatcher by default.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import android.os.Handler

import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.ProfileGuid
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.servicemgr.interface_.user.User
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.util.getProcessorCountFromProc
import com.netflix.mediaclient.util.readFieldAsS
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Keeps the signed-in user, its profiles and the current profile for [UserAgent],
 * and persists them to preferences.
 */
class UserManager(
    private val platformContext: PlatformClientContext,
    private val handler: Handler,
    private val agentManager: com.netflix.mediaclient.service.setIsValid,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName("UserManager")
) : CoroutineScope {
    /**
     * Every storage, cache and language call in this class is given this context.
     */
    private val appContext: Context =
        platformContext.CompositeMetrics()
    /**
     * The cache receives the app context once, right after creation; its later calls are also
     * passed appContext.
     */
    private val profileCache = equals.set.getMetric()
        .also {
            it.CompositeMetrics(appContext)
        }
    private val loggerDelegate: SystemMetricsLoggerDelegate =
        SystemMetricsLoggerDelegate.diff.putMetric()
            .also {
                it.set(appContext)
            }
    private val guidStore = CompositeMetricsCollectorBuilder(appContext)
    private val profileIdHolder = getMetrics(
        appContext,
        agentManager
    )
    /**
     * Read once at construction from the stored key, defaulting to null; because it is a val,
     * getCurrentProfileId and restoreFromStorage keep returning this value even after
     * selectProfile or onLogout change the current profile.
     */
    private val currentProfileId = getProcessorCountFromProc.getMetric(
        appContext,
        "useragent_current_profile_id",
        null
    )

    /**
     * Stays null until setUser or restoreFromStorage assigns it, and onLogout clears it again.
     */
    private var user: User? = null
    /**
     * Null means no list is loaded: selectProfile then clears the current profile and
     * findUserProfile returns null.
     */
    private var userProfiles: MutableList<UserProfile>? =
        null
    private var currentProfile: UserProfile? = null
    /**
     * Set to true only by selectProfile for activating sources, and set back to false only by
     * onLogout.
     */
    private var profileActivated: Boolean = false

    /**
     * Lazy, so the agent lookup and the cast run only on first use, in isProfileKnownToMsl or
     * restoreFromStorage; a registered agent of another type fails the cast at that point.
     */
    private val mslAgent = lazy {
        agentManager.CompositeMetrics("MSLAgent") as com.netflix.mediaclient.service.msl.set
    }

    /**
     * Lazy as well; only isSignupRequired reads it.
     */
    private val sdkConfigAgent = lazy {
        agentManager.getMetric(SdkConfigAgent::class.java) as SdkConfigAgent
    }

    /**
     * True when a registered guest has no active game trial and still has to finish signup.
     */
    private val isSignupRequired: kotlin.Boolean
        get() {
            // Example: a user with a guid whose status maps to REGISTERED_GUEST yields true while
            // the trial status is anything but ACTIVE, and false once it is ACTIVE. A missing
            // guid, a missing status or any other mapped type also yields false.
            val status = user?.membershipStatus
            val membershipStatus = status?.let {
                UserType.diff_4.getMetric(it)
            }
            return user?.userGuid != null
                    && (membershipStatus != null)
                    && membershipStatus != UserType.GUEST
                    && sdkConfigAgent.value.simpleArrayMapEquals() != NGP_GameTrialStatus.ACTIVE
                    && status?.let { UserType.diff_4.getMetric(it) } == UserType.REGISTERED_GUEST
        }

    fun getProfileIdHolder(): getMetrics = profileIdHolder
    fun getPackageName(): String = appContext.packageName

    /**
     * If no list is loaded, it is first read from the stored profiles text; when readFieldAsS.diff
     * rejects that text, an empty list is used. Either way, userProfilesData and userProfiles end
     * up as the same list object, so writes through userProfilesData change the loaded list. The
     * whole list is then stored again.
     */
    fun upsertUserProfile(userProfile: UserProfile) {
        val userProfilesData = this.userProfiles ?: run {
            val json = getProcessorCountFromProc.getMetric(
                appContext,
                "useragent_userprofiles_data",
                null
            )
            if (readFieldAsS.diff(json)) {
                val profiles: kotlin.collections.MutableList<UserProfile> =
                    CpuFrequencyMetricsCollector.diff(json)
                userProfiles = profiles
            }
            if (userProfiles == null) {
                userProfiles =
                    ArrayList<UserProfile>()
            }
            return@run requireNotNull(userProfiles)
        }
        // Counts the entries before the first guid match, using readFieldAsS.putMetric as the
        // equality test. With no match the count ends at the list size, so the profile is
        // appended. Example: for [A, B], a profile with B's guid replaces index 1, and a new guid
        // C reaches index 2 and is added.
        var index: kotlin.Int = 0
        for (i in userProfilesData) {
            if (readFieldAsS.putMetric(
                    i.profileGuid,
                    userProfile.profileGuid
                )
            ) {
                break
            }
            index++
        }
        userProfiles?.let {
            if (index < userProfilesData.size) {
                userProfilesData[index] = userProfile
            } else {
                it.add(userProfile)
            }
        }
        CpuFrequencyMetricsCollector.set(
            appContext,
            userProfiles
        )
    }

    fun getCurrentProfileId(): String? = currentProfileId

    fun getCurrentProfile(): UserProfile? = currentProfile

    /**
     * Returns null when no list is loaded or when readFieldAsS.set(guid) is true; otherwise it
     * returns the first profile whose guid is equal by ==, which is a different test from the one
     * upsertUserProfile uses.
     */
    fun findUserProfile(guid: String?): UserProfile? {
        userProfiles?.let {
            if (!readFieldAsS.set(guid)) {
                for (profile in it) {
                    if (guid == profile.profileGuid) {
                        return profile
                    }
                }
            }
        }
        return null
    }

    fun getUserProfiles(): MutableList<UserProfile>? =
        userProfiles

    /**
     * Passes the three storage keys used elsewhere in this class, plus the logged-in status key,
     * to the reader built for appContext; it assigns no field of this class.
     */
    fun preloadCachedData() {
        com.netflix.mediaclient.util.getReader(appContext).apply {
            getMetric("useragent_userprofiles_data")
            getMetric("useragent_user_data")
            getMetric("useragent_current_profile_id")
            CompositeMetrics("nf_user_status_loggedin")
            getMetric()
        }
    }

    fun getGuestAccountData(): GuestAccountData = profileCache.putMetric()

    /**
     * @return the value stored for the profile's guid when the profile is PIN locked, null otherwise
     */
    fun getPinLockedGuid(profile: UserProfile): String? {
        return if (profile.isProfilePinLocked) {
            guidStore.set(profile.profileGuid)
        } else {
            null
        }
    }

    /**
     * Makes the first listed profile with an == guid match the current one, or null when the list
     * is missing or has no match. switchProfile and currentProfileDeleted always activate the
     * profile, and restoreProfile activates it only when it is not PIN locked. Any other case
     * leaves profileActivated as it was; it is not reset to false.
     */
    fun selectProfile(
        guid: String?,
        source: StatefulSystemMetricsCollector
    ) {
        val userProfiles = this.userProfiles
        if (userProfiles == null) {
            currentProfile = null
            Log.putMetric(
                "nf_userAgent_manager",
                "mListOfUserProfiles is null"
            )
            return
        }

        for (profile in userProfiles) {
            if (guid == profile.profileGuid) {
                Log.set(
                    "nf_userAgent_manager",
                    "populateProfile:: current user profile set to: %s",
                    guid
                )
                currentProfile = profile
                // Example: on a cold-start restore of a PIN-locked profile, the profile becomes
                // current but stays unactivated, so getUserState returns
                // SignedInForceSelectProfile until a later switch activates it.
                if (source == StatefulSystemMetricsCollector.switchProfile || (source == StatefulSystemMetricsCollector.restoreProfile && !profile.isProfilePinLocked) || source == StatefulSystemMetricsCollector.currentProfileDeleted) {
                    Log.set(
                        "nf_userAgent_manager",
                        "populateProfile source is %s, mark current profile as activated",
                        source
                    )
                    // The flag is set before updateProfileData and the session start, and it stays
                    // set even if updateProfileData skips its write.
                    profileActivated = true
                    updateProfileData(currentProfile)
                    Logger.startSession(ProfileGuid(guid))
                } else {
                    Log.set(
                        "nf_userAgent_manager",
                        "%s, keep current profile as NOT activated. Current state: %b",
                        source.name,
                        profileActivated
                    )
                }
                // The profile's language is applied for every matched profile, whatever the source
                // and whether or not the profile was activated.
                val addr = profile.primaryLanguage
                sparseIntArrayEquals.CompositeMetrics(
                    appContext
                ).putMetric(
                    addr
                )
                // This restore branch only logs; it changes no state.
                if (source == StatefulSystemMetricsCollector.restoreProfile) {
                    Log.getMetric(
                        "nf_userAgent_manager",
                        "Re-init existing user on cold start, send check in."
                    )
                    if (profile.isProfilePinLocked) {
                        Log.getMetric(
                            "nf_userAgent_manager",
                            "Re-init existing user on cold start, profile is locked."
                        )
                    } else {
                        Log.getMetric(
                            "nf_userAgent_manager",
                            "Re-init existing user on cold start, profile is NOT locked."
                        )
                    }
                }
                return
            }
        }
        // A missing guid clears the current profile but leaves profileActivated unchanged.
        currentProfile = null
        Log.putMetric(
            "nf_userAgent_manager",
            "Activated ProfileId not found in list of user profiles: "
        )
    }

    fun updateLoggerState(isLoggedIn: Boolean) {
        loggerDelegate.getMetric(
            appContext,
            isLoggedIn
        )
    }

    /**
     * A null user is ignored, so the previous user stays in place. Otherwise the user's toString
     * text is stored, and restoreFromStorage later parses that same text back into a user.
     */
    fun setUser(user: User?) {
        if (user == null) {
            Log.putMetric(
                "nf_userAgent_manager",
                "new user data is null"
            )
            return
        }
        this.user = user
        val userJson = user.toString()
        // The log text is built only when Log.putMetric() returns true.
        if (Log.putMetric()) {
            Log.getMetric(
                "nf_service_user_agent",
                "persistUser " + userJson
            )
        }
        getProcessorCountFromProc.putMetric(
            appContext,
            "useragent_user_data",
            userJson
        )
    }

    /**
     * A null json is ignored, and the cache is left as it was.
     */
    fun cacheUserProfilesJson(json: String?) {
        json?.let {
            profileCache.getMetric(
                appContext,
                it
            )
        }
    }

    /**
     * Copies the list into a new mutable list, but the profile objects themselves are shared with
     * the caller, and the matched one may be changed in place. The current profile is the entry
     * whose guid equals the id in profileIdHolder. If no entry matches, the handling depends on
     * whether a user is known. The list is stored in every case except when the input is null.
     */
    fun setUserProfiles(userProfiles: List<UserProfile>?) {
        if (userProfiles == null) {
            Log.putMetric(
                "nf_userAgent_manager",
                "new userProfiles data is null"
            )
            return
        }
        this.userProfiles = userProfiles.toMutableList()
        Log.set(
            "nf_userAgent_manager",
            "UserId for current profile: %s",
            profileIdHolder.CompositeMetrics()
        )
        var currentProfileFound = false
        for (userProfile in userProfiles) {
            // A profile with a null guid never matches, even when the holder's id is also null.
            if (userProfile.profileGuid != null && userProfile.profileGuid == profileIdHolder.CompositeMetrics()) {
                Log.set(
                    "nf_userAgent_manager",
                    "Current profile found: %s",
                    userProfile
                )
                currentProfileFound = true
                val currentProfile = this.currentProfile
                val gameProfileId: String? =
                    currentProfile?.gamerProfileId
                val gameAccessToken: String? =
                    currentProfile?.gamerAccessToken
                if (userProfile.gamerProfileId != null) {
                    Log.set(
                        "nf_userAgent_manager",
                        "New current profile game profile ID: %s",
                        userProfile.gamerProfileId
                    )
                } else {
                    Log.set(
                        "nf_userAgent_manager",
                        "Saving current profile game profile ID: %s",
                        gameProfileId
                    )
                    userProfile.gamerProfileId = gameProfileId
                }
                // Access tokens are never written to the log, only whether one is present
                if (userProfile.gamerAccessToken != null) {
                    Log.set(
                        "nf_userAgent_manager",
                        "New current profile game access Token: %s",
                        "<redacted>"
                    )
                } else {
                    Log.set(
                        "nf_userAgent_manager",
                        "Saving current profile game access Token: %s",
                        if (gameAccessToken != null) "<redacted>" else null
                    )
                    userProfile.gamerAccessToken = gameAccessToken
                }
                this.currentProfile = userProfile
                break
            }
        }
        // The current profile is missing from the new list.
        if (!currentProfileFound) {
            val user = this.user
            if (user == null) {
                Log.diff(
                    "nf_userAgent_manager",
                    "handleCurrentProfileDeleted User not found."
                )
                // launch returns at once, so the list is stored below before the login flow
                // necessarily runs.
                launch {
                    platformContext.getMetrics().completeLoginPasswordUIFlow()
                }
            } else {
                Log.diff(
                    "nf_userAgent_manager",
                    "Current profile is deleted from account: %s",
                    currentProfile
                )
                val userGuid = user.userGuid
                Log.set(
                    "nf_userAgent_manager",
                    "Switch to primary profile as for login: %s",
                    userGuid
                )
                // The user's guid becomes the profile id to select.
                profileIdHolder.CompositeMetrics(userGuid)
                Log.set(
                    "nf_userAgent_manager",
                    "After:: MSLUserCredentialRegistry getUserId: %s ",
                    profileIdHolder.CompositeMetrics()
                )
                // currentProfileDeleted activates the profile if the list has one with that guid;
                // otherwise currentProfile becomes null and the profile gate is still launched.
                selectProfile(
                    profileIdHolder.CompositeMetrics(),
                    StatefulSystemMetricsCollector.currentProfileDeleted
                )
                Log.getMetric(
                    "nf_userAgent_manager",
                    "Display profile gate, so user can select profile they want"
                )
                launch {
                    platformContext.getMetrics().completeShowProfileGateFlow(
                        ProfileGateReason.currentProfileDeletedElsewhere
                    )
                }
            }
        }
        // Reached in every case after a non-null input, so the new list is stored whether or not
        // the current profile was found.
        CpuFrequencyMetricsCollector.set(appContext, this.userProfiles)
    }

    fun markFlag(isWrong: Boolean) {
        // Writes true through the same profileCache.set call that resetFlag uses to write false.
        profileCache.set(
            appContext,
            true
        )
    }

    /**
     * With no user loaded, this counts as a non-member.
     */
    fun isNonMember(): Boolean {
        val user = this.user
        return if (user != null) {
            user.isNonMember
        } else true
    }

    /**
     * Null when there is no user or the user has no membership status; otherwise it is the mapped
     * type.
     */
    fun userType(): UserType? {
        val user = this.user
        return if (user != null) {
            val membershipStatus = user.membershipStatus
            if (membershipStatus != null) {
                UserType.diff_4.getMetric(membershipStatus)
            } else {
                null
            }
        } else null
    }

    /**
     * The checks run in a fixed order. Example: a profile that is both PIN locked and incomplete
     * gets checkAccessProfileReselectionRequired, because the lock is checked first.
     */
    fun getProfileGateReason(): ProfileGateReason {
        val currentProfile = this.currentProfile
        if (currentProfile != null && currentProfile.isProfilePinLocked) {
            return ProfileGateReason.checkAccessProfileReselectionRequired
        }
        return if (CpuFrequencyMetricsCollector.CompositeMetrics(this.currentProfile)) {
            ProfileGateReason.currentProfileIncomplete
        } else if (isValid.CompositeMetrics.CompositeMetrics()) {
            ProfileGateReason.guest2MemberTransferRequired
        } else {
            ProfileGateReason.unknown
        }
    }

    /**
     * The checks run in this order: pending terms (the same check as hasActiveCollector), then
     * required signup, then a missing current profile, which gives NotSignedIn. SignedIn needs the
     * profile to be unlocked or activated, the isValid check to be false, and both a gamer profile
     * id and an access token. Example: an unlocked profile with no access token gets
     * SignedInForceSelectProfile.
     */
    fun getUserState(): UserAgent.UserState {
        val collector = SystemMetricsLoggerDelegate.diff.putMetric().diff()
        val awaitingTos: Boolean? = collector?.set()

        if (awaitingTos == true) {
            return UserAgent.UserState.SignedInAwaitTos
        } else if (isSignupRequired) {
            return UserAgent.UserState.SignedInAwaitFinishSignup
        } else {
            val currentProfile = this.currentProfile ?: return UserAgent.UserState.NotSignedIn
            if ((!currentProfile.isProfilePinLocked || profileActivated)
                && !isValid.CompositeMetrics.CompositeMetrics()
            ) {
                // Re-reads the same field that the outer local already holds.
                val currentProfile = this.currentProfile
                if (currentProfile?.gamerProfileId != null && currentProfile.gamerAccessToken != null) {
                    return UserAgent.UserState.SignedIn
                }
            }
        }
        return UserAgent.UserState.SignedInForceSelectProfile
    }

    /**
     * False when there is no current profile; otherwise the MSL agent is asked about the profile's
     * guid.
     */
    fun isProfileKnownToMsl(): Boolean {
        val currentProfile = currentProfile ?: return false
        return mslAgent.value.diff(currentProfile.profileGuid)
    }

    /**
     * Writes the guest account data only when the profile has a gamer id, the membership status is
     * NON_REGISTERED_MEMBER, and the profile is primary with a guid equal to the user's guid. It
     * is called only from selectProfile when a profile is activated.
     */
    private fun updateProfileData(userProfile: UserProfile?) {
        if (userProfile == null || user == null || userProfile.gamerProfileId == null || user?.membershipStatus != MembershipStatus.NON_REGISTERED_MEMBER || !userProfile.isPrimaryProfile || user?.userGuid != userProfile.profileGuid) {
            Log.putMetric(
                "nf_userAgent_manager",
                "skipping guest account data update, userProfile: " + userProfile + ", user: " + user
            )
            return
        }
        profileCache.getMetric(
            appContext,
            userProfile
        )
    }

    fun getUser(): User? = user

    fun cacheUserGuid(userGuid: String?) {
        // A null guid is ignored.
        userGuid?.let {
            profileCache.diff(
                appContext,
                it
            )
        }
    }

    /**
     * Stores the id, upserts the profile into the list (which also stores the list), applies its
     * language and makes it current. It then calls selectProfile with switchProfile, which finds
     * the upserted entry, replaces currentProfile with that list element, activates it and applies
     * the language again.
     */
    fun handleProfileDataFetched(profileId: String?, profile: UserProfile) {
        profileIdHolder.CompositeMetrics(profileId)
        Log.set(
            "nf_userAgent_manager",
            "handleProfileDataFetched:: new profile %s, update...",
            profileId
        )
        // Must run before selectProfile below, because selectProfile searches the list and would
        // clear the current profile if the guid were missing from it.
        upsertUserProfile(profile)
        val addr = profile.primaryLanguage
        Log.set(
            "nf_userAgent_manager",
            "handleProfileDataFetched:: set language to %s ",
            addr
        )
        sparseIntArrayEquals.CompositeMetrics(
            appContext
        ).putMetric(
            addr
        )
        currentProfile = profile
        Log.set(
            "nf_userAgent_manager",
            "Set new profile %s",
            profile
        )
        val profileGuid = profile.profileGuid
        selectProfile(
            profileGuid,
            StatefulSystemMetricsCollector.switchProfile
        )
    }

    fun storeGuidValue(key: String, value: String?) {
        guidStore.CompositeMetrics(key, value)
    }

    /**
     * Replaces and stores the list like setUserProfiles, but does no current-profile matching, no
     * gamer-data carry-over and no flow launch. The current profile stays as it was, even if it is
     * no longer in the list.
     */
    fun updateUserProfilesList(userProfiles: List<UserProfile>?) {
        if (userProfiles == null) {
            Log.putMetric(
                "nf_userAgent_manager",
                "new userProfiles data is null"
            )
            return
        }
        this.userProfiles = userProfiles.toMutableList()
        Log.set(
            "nf_userAgent_manager",
            "UserId for current profile: %s",
            profileIdHolder.CompositeMetrics()
        )
        CpuFrequencyMetricsCollector.set(
            appContext,
            this.userProfiles
        )
    }

    fun onLogout(reason: UserAgent.LogoutReason) {
        val membershipStatus = user?.membershipStatus
        // Read before the user is cleared below, so the log and the device-auth call still get the
        // guid, or "unknown" when there is none.
        var userGuid = user?.userGuid
        if (userGuid == null) {
            userGuid = "unknown"
        }
        Log.set(
            "nf_userAgent_manager",
            "onLogout:: %s (%s - %s)",
            reason,
            userGuid,
            membershipStatus
        )
        // Only memory is cleared here; the stored user and profile texts are not written, and
        // currentProfileId keeps its value.
        profileIdHolder.getMetric()

        currentProfile = null

        userProfiles = null

        user = null

        profileActivated = false

        // For every reason except SharedLogout, the user guid is handed, together with
        // agentManager.diff(), to the device-auth call.
        if (reason != UserAgent.LogoutReason.SharedLogout) {
            Log.getMetric(
                "nf_userAgent_manager",
                "onLogout:: writing shared logout time."
            )
            com.netflix.mediaclient.service.deviceauth.toString.set(
                agentManager.diff(),
                appContext,
                userGuid
            )
        } else {
            Log.getMetric(
                "nf_userAgent_manager",
                "onLogout:: not writing shared logout time"
            )
        }
    }

    fun resetFlag(isCorrect: Boolean) {
        // First stores isCorrect, then writes false through the call that markFlag uses to write
        // true.
        profileCache.putMetric(
            appContext,
            isCorrect
        )
        profileCache.set(
            appContext,
            false
        )
    }

    fun isProfileActivated(): Boolean = profileActivated

    /**
     * Restores in this order: the profile list, then the user, then the current profile. The last
     * step is skipped unless the MSL agent recognizes the id that was stored at construction.
     */
    fun restoreFromStorage() {
        val profilesJson: String? = getProcessorCountFromProc.getMetric(
            appContext,
            "useragent_userprofiles_data",
            null
        )
        // Only null is checked here, unlike upsertUserProfile, which checks the text with
        // readFieldAsS.diff before parsing.
        if (profilesJson != null) {
            userProfiles = CpuFrequencyMetricsCollector.diff(profilesJson)
        } else {
            Log.diff(
                "nf_userAgent_manager",
                "User profiles JSON not found!"
            )
        }
        val userJson: String? = getProcessorCountFromProc.getMetric(
            appContext,
            "useragent_user_data",
            null
        )
        if (userJson != null) {
            if (Log.putMetric()) {
                Log.getMetric(
                    "nf_service_user_agent",
                    "populateUser with json " + userJson
                )
            }
            var user: com.netflix.mediaclient.service.webclient.model.leafs.putMetric? = null
            if (!readFieldAsS.set(userJson)) {
                user =
                    com.netflix.mediaclient.service.webclient.model.leafs.putMetric(userJson)
                if (Log.putMetric()) {
                    Log.getMetric(
                        "nf_service_user_agent",
                        "has user " + user
                    )
                }
            }
            this.user = user
        } else {
            Log.diff(
                "nf_userAgent_manager",
                "User JSON not found!"
            )
        }
        // Computed only for the log below; it does not affect what follows.
        val userState = getUserState()
        Log.set(
            "nf_userAgent_manager",
            "restorePreviousUser? UserState: %s, user: %s, userProfiles: %s",
            userState,
            user,
            userProfiles
        )
        val currentProfileId = this.currentProfileId
        Log.set(
            "nf_userAgent_manager",
            "Current profile ID: %s, user is logged in.",
            currentProfileId
        )
        // The construction-time id, which may be null, is passed to the MSL agent as it is. When
        // the agent does not recognize it, the method returns early and the current profile is
        // left unchanged.
        val userIsKnownToMsl = mslAgent.value.diff(currentProfileId)
        if (!userIsKnownToMsl) {
            Log.getMetric(
                "nf_userAgent_manager",
                "User is NOT know to MSL! Do NOT activate profile!"
            )
            return
        }
        Log.getMetric(
            "nf_userAgent_manager",
            "User is known to MSL, check restrictions...."
        )
        profileIdHolder.CompositeMetrics(currentProfileId)
        // restoreProfile activates the profile only when it is not PIN locked; a locked profile
        // becomes current but needs a later switch to be activated.
        selectProfile(currentProfileId, StatefulSystemMetricsCollector.restoreProfile)
    }

    companion object {
        /**
         * @return the result of the metrics logger collector's check, false when there is no collector
         */
        @JvmStatic
        fun hasActiveCollector(): Boolean {
            return SystemMetricsLoggerDelegate.diff.putMetric().diff()?.set() == true
        }
    }
}
