/*
 * Runs one guest-to-member signup step for a request id on an IO coroutine and reports the outcome
 * only through the held callback. register builds a DeviceBatteryMetricsCollector operation from
 * requestId, sends it through client.putMetric and passes the response data to handleResponse. Any
 * exception goes to reportFailure instead. handleResponse sends the signup flow state to
 * callback.diff. If the data or the state is absent, it sends
 * CompositeMetrics.logIncorrectSequence to callback.getMetric. reportFailure logs an identity
 * ErrorOccurred event and then hands the status to callback.getMetric.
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
import com.netflix.mediaclient.android.app.CompositeMetrics
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.setIsValid
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.b.set
import com.netflix.nfgsdk.internal.graphql.data.DeviceBatteryMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.SignupStepMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GuestToMemberSignupRequest(
    var context: Context,
    val client: set,
    val requestId: String,
    var callback: UserAgent.NgpSignupStepCallback,
) {
    fun register() {
        // Each call makes a new scope and does not keep the launched job, so nothing here can
        // cancel the request, and the callback runs on an IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val op = DeviceBatteryMetricsCollector(requestId)
                val result = client.putMetric(op)
                // The helpers live in the companion, so the outer instance is passed in
                // explicitly.
                handleResponse(this@GuestToMemberSignupRequest, result.data)
            } catch (e: Exception) {
                Log.putMetric(TAG, "Exception ${e.localizedMessage}")
                // Every exception starts as a bad-response code, and only ApolloNetworkException
                // is narrowed. For example, a dropped connection gives NETWORK_ERROR, and any
                // other thrown exception gives NGP_SIGNUP_REGISTERED_GUEST_2_MEMBER_BAD_RESPONSE.
                var code = StatusCode.NGP_SIGNUP_REGISTERED_GUEST_2_MEMBER_BAD_RESPONSE
                if(e is ApolloNetworkException) {
                    code = StatusCode.NETWORK_ERROR
                }
                reportFailure(
                    this@GuestToMemberSignupRequest,
                    setIsValid(code),
                )
            }
        }
    }

    companion object {
        private const val TAG = "nf_signup"

        /**
         * Forwards the signup flow state from the response to the callback, or reports a failure if it is missing.
         */
        fun handleResponse(
            request2Member: GuestToMemberSignupRequest,
            data: SignupStepMutation.Data?
        ) {
            // Missing data and a missing flow state both report the same logIncorrectSequence
            // status, so the callback cannot tell the two cases apart.
            if (data == null) {
                Log.putMetric(TAG, "NgpSignupRegisteredGuest2Member is missing data")
                request2Member.callback.getMetric(CompositeMetrics.logIncorrectSequence, null)
                return
            }
            val resultMetrics = data.step?.signupFlowState
            if (resultMetrics == null) {
                Log.putMetric(TAG, "NgpSignupRegisteredGuest2Member is missing")
                request2Member.callback.getMetric(CompositeMetrics.logIncorrectSequence, null)
                return
            }
            Log.set(TAG, "NgpSignupRegisteredGuest2Member signupFlowState:$resultMetrics")
            // Only this path reaches callback.diff; every other path ends in callback.getMetric
            // with a null second argument.
            request2Member.callback.diff(resultMetrics)
        }

        /**
         * Logs the failure and reports the status to the callback.
         */
        fun reportFailure(
            request2Member: GuestToMemberSignupRequest,
            status: Status,
            state: SignupFlowState? = null
        ) {
            Log.putMetric(TAG, "NgpSignupRegisteredGuest2Member: onFailure $status")
            // The event's name and code both come from status.set(), and the session id and SDK
            // type are read from NetflixPlatformProvider at the moment of failure.
            Logger.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.identity,
                    null,
                    ErrorDetails(
                        status.set().name,
                        status.set().diff().toString(),
                        null,
                        null,
                        null
                    ),
                    NetflixPlatformProvider.gamePlaySessionId,
                    NetflixPlatformProvider.gameSdkType,
                    null,
                )
            )
            request2Member.callback.getMetric(status, null)
        }
    }
}
