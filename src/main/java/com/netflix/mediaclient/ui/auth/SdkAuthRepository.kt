/*
 * Answers the AuthRepository calls from the UserAgent of the running Netflix platform. Suspending
 * calls first wait for the agent through a ready listener and fall back to a not-ready answer when
 * it fails. The plain getters instead look the agent up at once and read null when it is not
 * there. Callback-style agent calls become suspending ones through suspendCoroutine. Each
 * successful sign-up step stores its flow state in SdkLastSignupFlowState, where
 * fetchLastSignupFlowState reads it. End-of-trial acceptance lives in a private shared preferences
 * file.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context
import app.lifecycle.StatusCodes
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GuestAccountData
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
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
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** The account as the user agent of the running platform sees it. */
class SdkAuthRepository : AuthRepository {

    /** The user agent, once the platform has it ready; null when it failed or there is no platform. */
    private suspend fun userAgent(): UserAgent? = suspendCoroutine { continuation ->
        NetflixPlatformProvider.registerAgentReadyListener(UserAgent::class.java, object : AgentReadyListener<UserAgent> {
            // onFailed resumes with null, and each caller maps that to its own fallback:
            // AGENT_NOT_READY, false, null, or doing nothing for logout.
            override fun onReady(agent: UserAgent) = continuation.resume(agent)
            override fun onFailed() = continuation.resume(null)
        })
    }

    /**
     * Looks the agent up without waiting, so this is null until the platform has one; the
     * non-suspending getters below read it.
     */
    private val readyUserAgent: UserAgent?
        get() = NetflixPlatformProvider.netflixPlatform?.agentManager?.findAgent(UserAgent::class.java)

    /** Runs one sign-up step of the user agent and hands back its status and flow state. */
    private suspend fun signupStep(step: UserAgent.(UserAgent.NgpSignupStepCallback) -> Unit): StatusWithFlowState {
        val agent = userAgent() ?: return StatusWithFlowState(StatusCodes.AGENT_NOT_READY, null)
        // step is an extension lambda on UserAgent, so each caller names the agent method and
        // passes through the callback built here; the coroutine stays suspended until that
        // callback fires.
        return suspendCoroutine { continuation ->
            agent.step(object : UserAgent.NgpSignupStepCallback {
                override fun onSignupStepSuccess(flowState: SignupFlowState) {
                    // Only successes are stored, so after a failed step fetchLastSignupFlowState
                    // still gives the last good state.
                    SdkLastSignupFlowState.lastSignupFlowState = flowState
                    continuation.resume(StatusWithFlowState(StatusCodes.OK, flowState))
                }

                override fun onSignupStepFail(status: Status, flowState: SignupFlowState?) {
                    continuation.resume(StatusWithFlowState(status, flowState))
                }
            })
        }
    }

    /**
     * These read the agent found at once, so they are null rather than waiting when the platform
     * is not ready yet.
     */
    override val userType: UserType? get() = readyUserAgent?.userType
    override val guestAccountData: GuestAccountData? get() = readyUserAgent?.guestAccountData

    override suspend fun isProfileReadyToUse(): Boolean = userAgent()?.isProfileReadyToUse ?: false

    /** A player who has played already holds a guest account on this device. */
    override fun hasPlayedGame(): Boolean = guestAccountData != null

    /** No localized logo is served to this build; the screens fall back to their own art. */
    override suspend fun getLocalizedNetflixGamesLogo(): String? = null

    /**
     * True only when guest data exists and the user type is anything but GUEST, including a null
     * type; with no agent both reads are null and the answer is false.
     */
    override fun shouldShowAccountTransfer(): Boolean = guestAccountData != null && userType != UserType.GUEST

    /**
     * Any profile at all means MERGE; zero profiles, or no ready agent (size taken as 0), gives
     * GUEST_TO_MEMBER. For example, an account with two profiles gets MERGE.
     */
    override fun fetchGuestTransferType(): TransferType =
        if ((readyUserAgent?.allProfiles?.size ?: 0) > 0) TransferType.MERGE else TransferType.GUEST_TO_MEMBER

    override suspend fun claimGuestAccount(guestPlayerId: String?, userChoseGuestForTransfer: Boolean): NetflixResult<String> {
        // Not-ready comes back as a NetflixResult error carrying the AGENT_NOT_READY code value; a
        // null guest id is sent as an empty string.
        val agent = userAgent() ?: return NetflixResult.withError(StatusCodes.AGENT_NOT_READY.statusCode.value)
        return agent.claimGuestAccount(guestPlayerId.orEmpty(), userChoseGuestForTransfer)
    }

    /**
     * The agent is awaited inside the collector's coroutine, so the first value arrives only after
     * the platform answers.
     */
    override fun loggedInsStatusFlow(): Flow<Boolean> = callbackFlow {
        val agent = userAgent()
        trySend(agent?.isUserLoggedIn == true)
        val listener = object : UserStatusListener {
            override fun onLogin() { trySend(true) }
            override fun onLogout(logoutReason: UserAgent.LogoutReason) { trySend(false) }
            // A profile change re-reads the agent's logged-in state instead of using the success
            // flag.
            override fun onProfileChange(success: Boolean) { trySend(agent?.isUserLoggedIn == true) }
        }
        agent?.addListener(listener)
        // awaitClose keeps the flow open until the collector cancels and then removes the
        // listener; with no agent only the first false is sent and the flow just waits.
        awaitClose { agent?.removeListener(listener) }
    }

    override suspend fun logout() {
        userAgent()?.logoutUser()
    }

    override suspend fun getProfilesList(): ProfilesResult {
        val agent = userAgent() ?: return ProfilesResult(StatusCodes.AGENT_NOT_READY, emptyList(), null)
        return ProfilesResult(StatusCodes.OK, agent.allProfiles.toList(), agent.currentProfile)
    }

    override suspend fun selectProfile(profileGuid: String?, pin: String?): UserAgent.SelectProfileResult {
        val agent = userAgent() ?: return UserAgent.SelectProfileResult(StatusCodes.AGENT_NOT_READY, null)
        // A null guid fails as INVALID_PROFILE before the agent is asked; a null pin is passed on
        // as is.
        if (profileGuid == null) return UserAgent.SelectProfileResult(StatusCodes.INVALID_PROFILE, null)
        return agent.selectProfile(profileGuid, pin)
    }

    override suspend fun refreshProfiles(): Status {
        val agent = userAgent() ?: return StatusCodes.AGENT_NOT_READY
        val result = agent.refreshProfiles()
        // Success is judged only by whether the refresh returned account data.
        return if (result.accountData != null) StatusCodes.OK else StatusCodes.PROFILES_LIST_ERROR
    }

    /**
     * All four must hold: not yet accepted, a GUEST user, guest data present and trial status
     * ENDED; any one failing, such as after endOfTrialAccepted, gives false.
     */
    override fun isEndOfTrial(context: Context): Boolean =
        !prefs(context).getBoolean(KEY_END_OF_TRIAL_ACCEPTED, false) && userType == UserType.GUEST &&
            guestAccountData != null && trialStatus == NGP_GameTrialStatus.ENDED

    override fun endOfTrialAccepted(context: Context) {
        // apply writes to disk in the background, but the in-memory preferences already hold the
        // flag for the next isEndOfTrial.
        prefs(context).edit().putBoolean(KEY_END_OF_TRIAL_ACCEPTED, true).apply()
    }

    private var trialStatus: NGP_GameTrialStatus = NGP_GameTrialStatus.NONE

    override suspend fun fetchLoginConfig(): AuthRepository.FetchLoginConfigResult {
        val agent = userAgent() ?: return AuthRepository.FetchLoginConfigResult(StatusCodes.AGENT_NOT_READY, trialStatus, null)
        // Exactly one of the two callbacks resumes the coroutine: success pairs OK with the
        // config, failure pairs the agent's status with a null config.
        return suspendCoroutine { continuation ->
            agent.getNgpLoginConfiguration(object : UserAgent.NgpLoginConfigCallback {
                override fun onLoginConfigSuccess(response: NgpLoginConfigurationQuery.Data) =
                    continuation.resume(AuthRepository.FetchLoginConfigResult(StatusCodes.OK, trialStatus, response))

                override fun onLoginConfigFail(res: Status) =
                    continuation.resume(AuthRepository.FetchLoginConfigResult(res, trialStatus, null))
            })
        }
    }

    override suspend fun login(loginParams: LoginParams?): StatusWithFlowState {
        val agent = userAgent() ?: return StatusWithFlowState(StatusCodes.AGENT_NOT_READY, null)
        if (loginParams == null) return StatusWithFlowState(StatusCodes.LOGIN_FAILURE, null)
        // loginUser answers directly with a status and flow state, so it needs no callback
        // wrapping, and its flow state is not stored the way a sign-up step's is.
        val result = agent.loginUser(loginParams)
        return StatusWithFlowState(result.status, result.flowState)
    }

    override suspend fun fetchRegistrationConfig(): AuthRepository.FetchRegistrationConfigResult {
        val agent = userAgent() ?: return AuthRepository.FetchRegistrationConfigResult(StatusCodes.AGENT_NOT_READY, trialStatus, null)
        return suspendCoroutine { continuation ->
            agent.getNgpRegistrationConfiguration(object : UserAgent.NgpRegistrationConfigCallback {
                override fun onRegistrationConfigSuccess(res: NgpRegistrationConfigurationMutation.Data) =
                    continuation.resume(AuthRepository.FetchRegistrationConfigResult(StatusCodes.OK, trialStatus, res))

                override fun onRegistrationConfigFail(status: Status) =
                    continuation.resume(AuthRepository.FetchRegistrationConfigResult(status, trialStatus, null))
            })
        }
    }

    override suspend fun signupRegistrationSubmit(flowKey: String?, inputFields: NGPSignupRegistrationInputFields?): AuthRepository.FetchRegistrationSubmitResult {
        // A missing key or missing fields fail as FAILURE before any step runs, and the given
        // fields are still handed back.
        if (flowKey == null || inputFields == null) return AuthRepository.FetchRegistrationSubmitResult(StatusCodes.FAILURE, inputFields, null)
        val result = signupStep { signupRegistrationSubmit(flowKey, inputFields, it) }
        return AuthRepository.FetchRegistrationSubmitResult(result.status, inputFields, result.flowState)
    }

    override suspend fun signupAccountConfirm(flowKey: String?, ngpSignupConfirmInputFields: NGPSignupAccountConfirmInputFields?): StatusWithFlowState {
        if (flowKey == null || ngpSignupConfirmInputFields == null) return StatusWithFlowState(StatusCodes.FAILURE, null)
        return signupStep { signupAccountConfirm(flowKey, ngpSignupConfirmInputFields, it) }
    }

    /**
     * Guest creation and the registered-guest-to-member step take no key or fields, so they have
     * no precondition checks.
     */
    override suspend fun signupCreateGuestAccount(): StatusWithFlowState = signupStep { signupCreateGuestAccount(it) }

    override suspend fun signupRegisteredGuest2Member(): StatusWithFlowState = signupStep { signupRegisteredGuest2Member(it) }

    override suspend fun signupGuest2RegisteredGuest(flowKey: String?, inputFields: NGPSignupRegistrationInputFields?): AuthRepository.FetchRegistrationSubmitResult {
        if (flowKey == null || inputFields == null) return AuthRepository.FetchRegistrationSubmitResult(StatusCodes.FAILURE, inputFields, null)
        val result = signupStep { signupGuest2RegisteredGuest(flowKey, inputFields, it) }
        return AuthRepository.FetchRegistrationSubmitResult(result.status, inputFields, result.flowState)
    }

    override fun fetchLastSignupFlowState(): SignupFlowState? = SdkLastSignupFlowState.lastSignupFlowState

    override suspend fun signupReturningAccountContinue(flowKey: String?): StatusWithFlowState {
        if (flowKey == null) return StatusWithFlowState(StatusCodes.FAILURE, null)
        return signupStep { signupReturningAccountContinue(flowKey, it) }
    }

    /** The profile in use names the client on this device. */
    override suspend fun getCurrentClientId(context: Context): String? = userAgent()?.currentProfileGuid

    /**
     * MODE_PRIVATE keeps the file to this app, and every instance of the repository uses the same
     * file name.
     */
    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private companion object {
        const val PREFS = "sdk_auth"
        const val KEY_END_OF_TRIAL_ACCEPTED = "end_of_trial_accepted"
    }
}
