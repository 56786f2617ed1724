/*
 * Implements AuthRepository with fixed answers and no I/O. Queries return constants, and each
 * operation that reports a status builds it from CompositeMetrics.diff with empty or null
 * payloads; the two registration submits echo their inputs back. No state is kept between calls,
 * so call order does not matter and repeated calls give equal results. Callers see a logged-in
 * user who has played a game, has a ready profile, is not at end of trial and is offered no
 * account transfer.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context

import com.netflix.games.NetflixResult
import com.netflix.mediaclient.android.app.CompositeMetrics
import com.netflix.mediaclient.service.user.GuestAccountData
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.mediaclient.ui.auth.AuthRepository.FetchLoginConfigResult
import com.netflix.mediaclient.ui.auth.AuthRepository.FetchRegistrationConfigResult
import com.netflix.mediaclient.ui.auth.AuthRepository.FetchRegistrationSubmitResult
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferType
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SdkAuthFakeRepository : AuthRepository {
    /**
     * Null even though the user reads as logged in, so callers must handle a session with no user
     * type.
     */
    override val userType: UserType? = null
    override suspend fun isProfileReadyToUse(): Boolean = true
    override val guestAccountData: GuestAccountData? = null
    override fun hasPlayedGame(): Boolean = true
    override suspend fun getLocalizedNetflixGamesLogo() = null

    override fun shouldShowAccountTransfer(): Boolean = false
    override fun fetchGuestTransferType(): TransferType = TransferType.GUEST_TO_MEMBER
    /**
     * Both arguments are ignored and the result always wraps the same string with a null second
     * value.
     */
    override suspend fun claimGuestAccount(
        guestPlayerId: String?,
        userChoseGuestForTransfer: Boolean
    ): NetflixResult<String> {
        return NetflixResult("some string", null)
    }

    /**
     * A cold flow: each collector gets a single true and then completion, so no logout is ever
     * observed.
     */
    override fun loggedInsStatusFlow(): Flow<Boolean> = flow {
        emit(true)
    }
    /**
     * Does nothing, so loggedInsStatusFlow still emits true after this returns.
     */
    override suspend fun logout() {

    }
    /**
     * The profile list is always empty, so code that picks the first profile finds none.
     */
    override suspend fun getProfilesList() = ProfilesResult(
        CompositeMetrics.diff,
        emptyList(),
        null
    )

    /**
     * Ignores the guid and pin, so any profile and any pin give the same result.
     */
    override suspend fun selectProfile(profileGuid: String?, pin: String?) = UserAgent.SelectProfileResult(
        CompositeMetrics.diff,
        null
    )
    override suspend fun refreshProfiles() = CompositeMetrics.diff
    override fun isEndOfTrial(context: Context): Boolean = false
    override fun endOfTrialAccepted(context: Context) = Unit

    /**
     * Trial status is NONE and both fields of the query data are null.
     */
    override suspend fun fetchLoginConfig() = FetchLoginConfigResult(
        CompositeMetrics.diff,
        NGP_GameTrialStatus.NONE,
        NgpLoginConfigurationQuery.Data(null, null)
    )

    override suspend fun login(loginParams: LoginParams?) = StatusWithFlowState(
        CompositeMetrics.diff,
        null
    )

    override suspend fun fetchRegistrationConfig() = FetchRegistrationConfigResult(
        CompositeMetrics.diff,
        NGP_GameTrialStatus.NONE,
        NgpRegistrationConfigurationMutation.Data(null)
    )

    /**
     * flowKey is ignored and inputFields is returned unchanged, so the caller gets back exactly
     * what it sent.
     */
    override suspend fun signupRegistrationSubmit(
        flowKey: String?,
        inputFields: NGPSignupRegistrationInputFields?,
    ) = FetchRegistrationSubmitResult(CompositeMetrics.diff, inputFields, null)

    override suspend fun signupAccountConfirm(
        flowKey: String?,
        ngpSignupConfirmInputFields: NGPSignupAccountConfirmInputFields?,
    ) = StatusWithFlowState(CompositeMetrics.diff, null)

    override suspend fun signupCreateGuestAccount() = StatusWithFlowState(CompositeMetrics.diff, null)
    override suspend fun signupRegisteredGuest2Member() = StatusWithFlowState(CompositeMetrics.diff, null)

    override suspend fun signupGuest2RegisteredGuest(
        flowKey: String?,
        inputFields: NGPSignupRegistrationInputFields?,
    ) = FetchRegistrationSubmitResult(CompositeMetrics.diff, inputFields, null)

    /**
     * No earlier signup flow state exists to resume.
     */
    override fun fetchLastSignupFlowState(): SignupFlowState? {
        return null
    }

    override suspend fun signupReturningAccountContinue(flowKey: String?): StatusWithFlowState = StatusWithFlowState(CompositeMetrics.diff, null)

    /**
     * Null for any context.
     */
    override suspend fun getCurrentClientId(context: Context): String? = null
}
