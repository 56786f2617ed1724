package com.netflix.mediaclient.service.user

import com.netflix.games.NetflixResult
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

/**
 * UserAgent provides all user related functionalities. For example, login, logout, profile switch, profile management.
 */
interface UserAgent : Agent {
    /**
     * If GamerAccess refreshes its access token, [onGamerAccessTokenRenewed] callback will be invoked.
     */
    fun onGamerAccessTokenRenewed(renewedGamerAccessToken: String?)

    /**
     * Sets the user's preferred language that's used for localization.
     *
     * @param preferredLanguage user's preferred language, e.g. "en-US" or "ko".
     */
    fun setPreferredLanguage(preferredLanguage: String?)

    /** Login status, selected profile and signup flow state. */
    data class LoginResult(
        val status: Status,
        @JvmField val profileId: String?,
        @JvmField val profileName: String?,
        val flowState: SignupFlowState?,
    )

    /**
     * Only NotSignedIn means no session. The other four all start with SignedIn, so a session
     * check that compares against SignedIn alone misses them.
     */
    enum class UserState {
        /** User is not signed in. */
        NotSignedIn,

        /** User is signed in. */
        SignedIn,

        /** User is signed in, but no profile is selected yet. */
        SignedInForceSelectProfile,

        /** User is signed in, but still has to accept the terms of service. */
        SignedInAwaitTos,

        /** User is signed in, but the signup is not finished yet. */
        SignedInAwaitFinishSignup,
    }

    /** State of the user (whether they are signed in or not). */
    val userState: UserState

    val isUserLoggedIn: Boolean

    /** Netflix gaming player id of the signed in profile. */
    val currentPlayerId: String?

    /** Currently active profile's unique identifier. Only if user is signed in. */
    val currentProfileGuid: String?

    /** Account's unique identifier (parent of profile's id). Only set if user is signed in. */
    val accountGuid: String?

    /** Currently active profile information. */
    val currentProfile: UserProfile?

    /** Whether currently active profile is already activated and ready to use, only if user is signed in. */
    val isCurrentProfileActivated: Boolean

    /** Whether the current profile is ready to use. */
    val isProfileReadyToUse: Boolean

    /** Localized preferred language of currently signed in user (e.g. "en"), only set if user is signed in. */
    val currentAppLanguage: String?

    /** List of all profiles associated with this user's account, only set if user is signed in. */
    val allProfiles: Array<UserProfile>

    /** Type of the current user logged in. */
    val userType: UserType

    /** Add a listener to listen for user state events. */
    fun addListener(listener: UserStatusListener)

    /** Remove a desired listener from the list of listeners. */
    fun removeListener(listener: UserStatusListener)

    fun oneTimeDeleteUserData(): Boolean

    /**
     * Starts the Single Sign-On (SSO) flow.
     *
     * @return Result of the request.
     */
    suspend fun startSsoFlow(): com.netflix.games.player.access.CompositeMetrics

    /**
     * Shared by every signup step below. Success always carries a flow state, but failure may have
     * none, so a failure handler must not assume there is a state to resume from.
     */
    interface NgpSignupStepCallback {
        fun onSignupStepSuccess(flowState: SignupFlowState)

        fun onSignupStepFail(status: Status, flowState: SignupFlowState?)

        // The same members under the names the signup requests call.
        fun diff(flowState: SignupFlowState) = onSignupStepSuccess(flowState)

        fun getMetric(status: Status, flowState: SignupFlowState?) = onSignupStepFail(status, flowState)
    }

    /**
     * Returns nothing: the configuration or the failure status comes through callback.
     */
    fun getNgpLoginConfiguration(callback: NgpLoginConfigCallback)

    interface NgpLoginConfigCallback {
        fun onLoginConfigSuccess(response: NgpLoginConfigurationQuery.Data)

        fun onLoginConfigFail(res: Status)
    }

    /**
     * Like getNgpLoginConfiguration, the result comes only through callback.
     */
    fun getNgpAccountUpgradeConfiguration(callback: NgpAccountUpgradeConfigCallback)

    interface NgpAccountUpgradeConfigCallback {
        fun onAccountUpgradeConfigSuccess(res: NgpAccountUpgradeMutation.Data)

        fun onAccountUpgradeConfigFail(status: Status)
    }

    /**
     * Like getNgpLoginConfiguration, the result comes only through callback.
     */
    fun getNgpRegistrationConfiguration(callback: NgpRegistrationConfigCallback)

    interface NgpRegistrationConfigCallback {
        fun onRegistrationConfigSuccess(res: NgpRegistrationConfigurationMutation.Data)

        fun onRegistrationConfigFail(status: Status)
    }

    /**
     * Continues the flow named by flowKey. The next flow state or the failure goes to callback.
     */
    fun signupRegistrationSubmit(
        flowKey: String,
        inputFields: NGPSignupRegistrationInputFields,
        callback: NgpSignupStepCallback,
    )

    /**
     * Takes the flowKey of the flow being continued, together with the confirm input.
     */
    fun signupAccountConfirm(
        flowKey: String,
        ngpSignupConfirmInputFields: NGPSignupAccountConfirmInputFields,
        callback: NgpSignupStepCallback,
    )

    /**
     * Takes no flowKey or input, unlike the steps that continue an existing flow.
     */
    fun signupRegisteredGuest2Member(
        callback: NgpSignupStepCallback,
    )

    /**
     * Takes no flowKey, like signupRegisteredGuest2Member.
     */
    fun signupCreateGuestAccount(callback: NgpSignupStepCallback)

    /**
     * Suspends instead of taking a callback. The outcome, a String on success, comes back inside
     * NetflixResult.
     */
    suspend fun claimGuestAccount(
        guestPlayerId: String,
        userChoseGuestForTransfer: Boolean,
    ): NetflixResult<String>

    /**
     * Uses the same input type as signupRegistrationSubmit, but it is a separate step.
     */
    fun signupGuest2RegisteredGuest(
        flowKey: String,
        inputFields: NGPSignupRegistrationInputFields,
        callback: NgpSignupStepCallback,
    )

    /**
     * Needs a locale as well as flowKey, unlike the other flow steps.
     */
    fun signupNavigateBack(
        flowKey: String,
        locale: String,
        callback: NgpSignupStepCallback,
    )

    fun signupReturningAccountContinue(
        flowKey: String,
        callback: NgpSignupStepCallback,
    )

    /** Logs into the user's account. */
    suspend fun loginUser(loginParams: LoginParams): LoginResult

    /** Selects the specified profile of the signed in user. */
    suspend fun selectProfile(profileId: String, pin: String?): SelectProfileResult

    /**
     * profile is nullable, so check status before using it. localizedMessage defaults to null when
     * none is given.
     */
    data class SelectProfileResult(
        val status: Status,
        val profile: UserProfile?,
        val localizedMessage: String? = null,
    )

    /**
     * accountData is nullable, so check statusCode before reading it.
     */
    data class RefreshAccountResult(
        val statusCode: StatusCode,
        val accountData: AccountData?,
    )

    /**
     * Reason of a logout.
     *
     * @property metric Name of the reason that is reported.
     */
    enum class LogoutReason(val metric: String) {
        /**
         * Each metric string equals its constant's name. The string, not the Kotlin name, is what
         * gets reported, so renaming a constant must leave the string unchanged to keep reported
         * names stable.
         */
        UserInitiated("UserInitiated"),
        NgpAccessDeniedLogout("NgpAccessDeniedLogout"),
        NgpAccessDeniedLogoutSuggested("NgpAccessDeniedLogoutSuggested"),
        MSL("MSL"),
        SharedLogout("SharedLogout"),
    }

    /** Send a logout request. */
    suspend fun logoutUser(): Status

    /** Requests an MSL logout. */
    fun requestMslLogout()

    /**
     * Requests a logout because of NGP access.
     *
     * @param reason Reason of the logout.
     */
    suspend fun requestNgpAccessLogout(reason: LogoutReason): Status

    /** Requests a shared logout. */
    suspend fun requestSharedLogout(): Status

    /** Checks whether a shared logout is needed for the given account. */
    suspend fun performSharedLogoutCheck(accountGuid: String): Boolean

    /** Refreshes the profiles and account data of the signed in user. */
    suspend fun refreshProfiles(isColdStart: Boolean = false): RefreshAccountResult

    /***
     * Returns a boolean value indicating if a profile gate or menu should be shown or not.
     */
    fun shouldShowProfileGateOrMenu(): Boolean

    /** Whether the signed in user is not a member. */
    val isNonMember: Boolean

    /***
     * Updates the handle for the signed in user profile
     *
     * @param handle the name for the new handle
     */
    suspend fun setHandle(handle: String): SetHandleRequest.Result

    /**
     * Acknowledges the moderation warning for the currently signed in profile.
     *
     * @param enforcementId enforcement id corresponding to the warning that needs to be acknowledged.
     * @return Result of the acknowledgeModerationWarning operation.
     */
    suspend fun acknowledgeModerationWarningForCurrentProfile(enforcementId: String): NetflixResult<String>?

    val guestAccountData: GuestAccountData?

    /**
     * Stores the guest auth code.
     */
    fun storeGuestAuthCode(guestAuthCode: String)

    /** The Apollo 4 client the account requests (set handle, sign-in, signup steps) are sent on. */
    fun equals(): com.netflix.nfgsdk.internal.graphql.b.set

    fun getMSLUserCredentialRegistry(): MSLUserCredentialRegistry
    /**
     * The profileId parameter is nullable, so null is an accepted argument to this overload.
     */
    fun getMSLUserCredentialRegistry(profileId: String?): MSLUserCredentialRegistry

    companion object {
        /**
         * Equals the interface's simple name.
         */
        const val NAME: String = "UserAgent"
        /** Placeholder profile id. */
        const val TEMP_PROFILE_ID: String = "TEMP_PROFILE_ID"
    }
}
