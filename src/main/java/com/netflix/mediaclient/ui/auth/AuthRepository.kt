/*
 * Gathers in one contract what the sign-in, sign-up, guest and profile screens read from the
 * account and ask of it: who the user is, guest transfer, login status, profiles, end of trial,
 * login and registration configuration, and each sign-up step. Most calls suspend and answer with
 * a Status paired with the server's data, so a failed step still comes back as a value the screen
 * can show.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.GuestAccountData
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferType
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import kotlinx.coroutines.flow.Flow

/** What the sign-in, sign-up, guest and profile screens ask of the account. */
interface AuthRepository {
    val userType: UserType?
    val guestAccountData: GuestAccountData?

    suspend fun isProfileReadyToUse(): Boolean
    fun hasPlayedGame(): Boolean
    suspend fun getLocalizedNetflixGamesLogo(): String?

    fun shouldShowAccountTransfer(): Boolean
    fun fetchGuestTransferType(): TransferType
    suspend fun claimGuestAccount(guestPlayerId: String?, userChoseGuestForTransfer: Boolean): NetflixResult<String>

    /**
     * In SdkAuthRepository this emits the current logged-in state first, then a value on each
     * login, logout or profile change.
     */
    fun loggedInsStatusFlow(): Flow<Boolean>
    suspend fun logout()

    suspend fun getProfilesList(): ProfilesResult
    suspend fun selectProfile(profileGuid: String?, pin: String?): UserAgent.SelectProfileResult
    suspend fun refreshProfiles(): Status

    /**
     * The check reads a flag kept in shared preferences and the accept call writes it, so after
     * one accept the check answers false.
     */
    fun isEndOfTrial(context: Context): Boolean
    fun endOfTrialAccepted(context: Context)

    /**
     * Both config results carry the trial status next to the fetch status, so it is there even
     * when the config is null.
     */
    suspend fun fetchLoginConfig(): FetchLoginConfigResult
    suspend fun login(loginParams: LoginParams?): StatusWithFlowState

    suspend fun fetchRegistrationConfig(): FetchRegistrationConfigResult
    /**
     * Submit results hand back the input fields that were sent, along with the step's status and
     * flow state.
     */
    suspend fun signupRegistrationSubmit(flowKey: String?, inputFields: NGPSignupRegistrationInputFields?): FetchRegistrationSubmitResult
    suspend fun signupAccountConfirm(flowKey: String?, ngpSignupConfirmInputFields: NGPSignupAccountConfirmInputFields?): StatusWithFlowState
    suspend fun signupCreateGuestAccount(): StatusWithFlowState
    suspend fun signupRegisteredGuest2Member(): StatusWithFlowState
    suspend fun signupGuest2RegisteredGuest(flowKey: String?, inputFields: NGPSignupRegistrationInputFields?): FetchRegistrationSubmitResult
    fun fetchLastSignupFlowState(): SignupFlowState?
    suspend fun signupReturningAccountContinue(flowKey: String?): StatusWithFlowState

    suspend fun getCurrentClientId(context: Context): String?

    data class FetchLoginConfigResult(
        val status: Status,
        val trialStatus: NGP_GameTrialStatus,
        val config: NgpLoginConfigurationQuery.Data?,
    )

    data class FetchRegistrationConfigResult(
        val status: Status,
        val trialStatus: NGP_GameTrialStatus,
        val config: NgpRegistrationConfigurationMutation.Data?,
    )

    data class FetchRegistrationSubmitResult(
        val status: Status,
        val inputFields: NGPSignupRegistrationInputFields?,
        val flowState: SignupFlowState?,
    )
}
