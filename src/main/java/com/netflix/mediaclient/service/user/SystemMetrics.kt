/*
 * Each public method builds one request object from the context, the user agent's client and the
 * step's inputs, starts it, and forwards its outcome to a UserAgent callback. The workflow keeps
 * no state between steps; the caller's flow key links them. Callback-based steps return at once
 * and report later, while the suspend ones wait for their result. The signed-in flag, account
 * guid, player id and profile guid are read from the user agent at call time, so each request
 * reflects the agent's current state.
 */
package com.netflix.mediaclient.service.user

import com.netflix.cl.model.game.mobile.TransferType
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CompositeMetrics as AppStatuses
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.d.CompositeMetricsCollectorBuilder
import com.netflix.mediaclient.service.user.d.CompositeMetricsCollectorBuilder.SignupAccountConfirmResult
import com.netflix.mediaclient.service.user.d.GuestToMemberSignupRequest
import com.netflix.mediaclient.service.user.d.ProfileGuidFetcher
import com.netflix.mediaclient.service.user.d.SignupRegistrationSubmit
import com.netflix.mediaclient.service.user.d.StatefulSystemMetricsCollector
import com.netflix.mediaclient.service.user.d.build
import com.netflix.mediaclient.service.user.d.getMetrics
import com.netflix.mediaclient.service.user.d.getSnapshot
import com.netflix.mediaclient.service.user.d.setIsValid
import com.netflix.mediaclient.service.webclient.model.leafs.game.CompositeMetrics as AccountDataMapper
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import java.util.UUID

/**
 * The signup workflow: each step of the sign-up flow (configuration, registration, account confirm,
 * guest upgrades, navigation) is one request on the user agent's Apollo 4 client, reported to the
 * step's callback. The account confirm step signs the new account in.
 */
class SystemMetrics(private val userAgent: UserAgentImpl2) :
    CompositeMetrics(userAgent, userAgent.mslAgent, userAgent.clLogger) {

    /**
     * Read through getters on each use, so a request built later picks up the user agent's current
     * context and whatever equals() returns then.
     */
    private val context get() = userAgent.context
    private val client get() = userAgent.equals()

    /** Fetches the registration configuration; a device without a signed-in user asks for a transfer profile. */
    fun registrationConfiguration(callback: UserAgent.NgpRegistrationConfigCallback) {
        // The transfer-profile flag is !isUserLoggedIn, read when the request starts; the session
        // state is sent along with it.
        getSnapshot(context, client, object : getSnapshot.Listener {
            override fun onSuccess(data: NgpRegistrationConfigurationMutation.Data) = callback.onRegistrationConfigSuccess(data)

            override fun onFailure(status: Status) = callback.onRegistrationConfigFail(status)
        }).requestSignupConfig(!userAgent.isUserLoggedIn, userAgent.sessionState)
    }

    fun registrationSubmit(flowKey: String, inputFields: NGPSignupRegistrationInputFields, callback: UserAgent.NgpSignupStepCallback) {
        // Each submit gets a fresh random UUID as its first id argument, so two submits of the
        // same step carry different ids.
        SignupRegistrationSubmit(context, client, UUID.randomUUID().toString(), inputFields, flowKey,
            !userAgent.isUserLoggedIn, object : SignupRegistrationSubmit.Callback {
                override fun onSuccess(signupFlowState: SignupFlowState) = callback.onSignupStepSuccess(signupFlowState)

                // A failure may still carry a flow state, possibly null, which is passed on
                // unchanged.
                override fun onFailure(status: Status, signupFlowState: SignupFlowState?) =
                    callback.onSignupStepFail(status, signupFlowState)
            }).submit()
    }

    /** Confirms the account; on success its account data is taken over, which signs the user in. */
    suspend fun set(flowKey: String, inputFields: NGPSignupAccountConfirmInputFields, callback: UserAgent.NgpSignupStepCallback) {
        // A missing account guid is sent as an empty string, so the request is still made rather
        // than failing up front.
        val result = CompositeMetricsCollectorBuilder(context, client, userAgent.accountGuid.orEmpty(), flowKey, inputFields).execute()
        when (result) {
            is SignupAccountConfirmResult.Failure -> callback.onSignupStepFail(result.status, result.signupFlowState)
            is SignupAccountConfirmResult.Success -> {
                // accountFields may be null; then there is no account data and nothing is taken
                // over.
                val accountData = result.accountFields?.let { AccountDataMapper.toAccountData(it) }
                // Taking over the account data yields a status; null means there was nothing to
                // take over, which counts as success below.
                val status = if (accountData != null) CompositeMetrics(accountData) else null
                // Only a failed takeover turns the server's success into a step failure. Example:
                // accountFields null gives status null, which leads to onSignupStepSuccess.
                if (status != null && !status.isSucceeded()) {
                    Log.warn(TAG, setIsValid() + " account confirm: $status")
                    callback.onSignupStepFail(status, result.signupFlowState)
                } else {
                    // A Success is expected to carry a flow state; without one, the !! throws
                    // NullPointerException before the callback is reached.
                    callback.onSignupStepSuccess(result.signupFlowState!!)
                }
            }
        }
    }

    fun registeredGuest2Member(callback: UserAgent.NgpSignupStepCallback) {
        // The request gets the callback and a fresh UUID directly, so its result reaches the
        // caller without passing through this class.
        GuestToMemberSignupRequest(context, client, UUID.randomUUID().toString(), callback).register()
    }

    /** Claims the device's guest account for the signed-in member, moving or merging its progress. */
    suspend fun claimGuestAccount(guestPlayerId: String, userChoseGuestForTransfer: Boolean): NetflixResult<String> =
        getMetrics(context, client, guestPlayerId,
            if (userChoseGuestForTransfer) TransferType.guestToMember else TransferType.merge).fetchMetrics()

    fun guest2RegisteredGuest(flowKey: String, inputFields: NGPSignupRegistrationInputFields, callback: UserAgent.NgpSignupStepCallback) {
        // The current player id is sent, or an empty string when the user agent has none.
        setIsValid(context, client, userAgent.currentPlayerId.orEmpty(), inputFields, flowKey, object : setIsValid.Listener {
            override fun onSuccess(state: SignupFlowState?) {
                // A success without a flow state is reported as a failure with
                // AppStatuses.DeviceBatteryMetrics and no state, because the success callback
                // needs a state.
                if (state != null) callback.onSignupStepSuccess(state) else callback.onSignupStepFail(AppStatuses.DeviceBatteryMetrics, null)
            }

            override fun onFailure(status: Status, state: SignupFlowState?) = callback.onSignupStepFail(status, state)
        }).requestSignup()
    }

    fun navigateBack(flowKey: String, locale: String, callback: UserAgent.NgpSignupStepCallback) {
        // The request reports to the step callback itself, so no listener is wrapped here.
        StatefulSystemMetricsCollector(context, client, flowKey, locale, callback).navigateBack()
    }

    fun returningAccountContinue(flowKey: String, callback: UserAgent.NgpSignupStepCallback) {
        // In this listener, putMetric is the failure path and diff the success path; the current
        // profile guid, or an empty string, goes along with the flow key.
        build(context, client, flowKey, userAgent.currentProfileGuid.orEmpty(), object : build.putMetric {
            override fun putMetric(status: Status, signupFlowState: SignupFlowState?) = callback.onSignupStepFail(status, signupFlowState)

            override fun diff(signupFlowState: SignupFlowState) = callback.onSignupStepSuccess(signupFlowState)
        }).putMetric()
    }

    /** Tells the service the current profile has seen the moderation warning [enforcementId]. */
    suspend fun acknowledgeModerationWarning(enforcementId: String): NetflixResult<String> =
        ProfileGuidFetcher(userAgent.currentProfileGuid, enforcementId, client).fetch()

    private companion object {
        // Log tag for the account confirm warning.
        const val TAG = "nf_signupWorkflow"
    }
}
