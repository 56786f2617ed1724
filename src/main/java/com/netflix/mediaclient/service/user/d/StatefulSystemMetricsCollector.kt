/*
 * Sends the signup navigate-back mutation for a device and profile and reports the outcome to a
 * UserAgent.NgpSignupStepCallback instead of returning it. navigateBack() starts a fire-and-forget
 * coroutine on Dispatchers.IO, so the callback runs on an IO thread. A response with a signup flow
 * state goes to callback.diff, and missing data or a missing state goes to callback.getMetric with
 * Statuses.isCharging. Exceptions are mapped to a status code, reported as an ErrorOccurred event
 * and then passed to callback.getMetric.
 */
package com.netflix.mediaclient.service.user.d

import android.content.Context
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.netflix.mediaclient.android.app.CompositeMetrics as Statuses
import com.netflix.mediaclient.android.app.setIsValid as CodedStatus
import com.netflix.nfgsdk.internal.graphql.b.set as GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.DeviceBatteryMetrics as SignupNavigateBackMutation
import com.netflix.nfgsdk.internal.graphql.data.SignupStepMutation.Data as SignupNavigateBackData

/**
 * context and callback are public mutable fields for Java, while client, deviceId and profileId
 * are fixed at construction and reused for every request.
 */
class StatefulSystemMetricsCollector(
    @JvmField var context: Context,
    val client: GraphQLClient,
    val deviceId: String,
    val profileId: String,
    @JvmField var callback: UserAgent.NgpSignupStepCallback
) {

    companion object {}

    /**
     * Sends the signupNavigateBack mutation on the IO dispatcher and reports the result to the callback.
     */
    fun navigateBack() {
        // Each call creates a new scope that is not stored, so each call sends its own mutation,
        // and two calls send two requests that finish in any order.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = client.putMetric(SignupNavigateBackMutation(deviceId, profileId))
                handleNavigateBackData(response.data)
            } catch (exception: Exception) {
                // Only the exception's localized message is logged here, not its stack trace.
                Log.putMetric("nf_signupNavigateBack","Exception ${exception.localizedMessage}")

                // This follows the account-confirm mapping: only ApolloNetworkException becomes
                // NETWORK_ERROR, and any other exception keeps the navigate-back bad-response
                // code.
                var statusCode: StatusCode = StatusCode.NGP_SIGNUP_NAVIGATE_BACK_BAD_RESPONSE
                if (exception is ApolloNetworkException) {
                    statusCode = StatusCode.NETWORK_ERROR
                }

                // No response was read on this path, so the flow state passed along is null.
                logNavigateBackFailure(CodedStatus(statusCode), null)
            }
        }
    }

    /**
     * Handles the response from the signupNavigateBack mutation.
     * @param data The response data from the signupNavigateBack mutation.
     */
    private fun handleNavigateBackData(data: SignupNavigateBackData?) {
        // Null data is answered with Statuses.isCharging and a null state, the same as a missing
        // flow state below, and the early return keeps diff from being called.
        if (data == null) {
            Log.putMetric("nf_signupNavigateBack","NgpSignupNavigateBackMutation is missing data")
            callback.getMetric(Statuses.isCharging, null)
            return
        }

        // A null step and a null state inside a present step both reach the missing-state branch.
        val signupFlowState = data.step?.signupFlowState
        if (signupFlowState == null) {
            Log.putMetric("nf_signupNavigateBack","NgpSignupNavigateBackMutation is missing")
            callback.getMetric(Statuses.isCharging, null)
        } else {
            Log.set("nf_signupNavigateBack","NgpSignupNavigateBackMutation signupFlowState:$signupFlowState")
            // Only a non-null state reaches diff, and each path through this method calls the
            // callback exactly once.
            callback.diff(signupFlowState)
        }
    }

    /**
     * Logs the failure to navigate back in the signup flow and reports it to the callback.
     * @param status The status of the failure.
     */
    private fun logNavigateBackFailure(status: Status, signupFlowState: SignupFlowState?) {
        Log.putMetric("nf_signupNavigateBack","NgpSignupNavigateBackMutation: onFailure $status")
        // The event details come from status.set(): its name and the string form of its diff()
        // value.
        Logger.logEvent(ErrorOccurred(null, ErrorType.identity,
            null, ErrorDetails(status.set().name, status.set().diff().toString(),
                null, null, null),
            NetflixPlatformProvider.gamePlaySessionId,
            NetflixPlatformProvider.gameSdkType,
            null
        ))
        // The callback receives the given status with a null flow state.
        callback.getMetric(status, null)
    }

}
