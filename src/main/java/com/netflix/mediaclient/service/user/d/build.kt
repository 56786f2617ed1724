/*
 * Runs one signup request on a background coroutine and reports its outcome to a putMetric
 * listener. putMetric() builds the request from sessionId and signupLoginToken and passes it to
 * signupSet. It then hands the response data to onResponse, or any thrown exception to onFailure.
 * A present signupFlowState goes to listener.diff, and every other outcome ends in
 * listener.putMetric with a status and a null flow state. The callbacks run on the IO dispatcher
 * thread, so listener code that needs the main thread has to switch to it.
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
import com.netflix.mediaclient.android.app.setIsValid
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.b.set
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.SignupStepMutation
import com.netflix.nfgsdk.internal.graphql.data.fromLibcore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class build(
    @JvmField var context: Context,
    private val signupSet: set,
    private val sessionId: String,
    private val signupLoginToken: String,
    @JvmField var listener: putMetric
) {

    /**
     * On failure putMetric receives the status, with a null flow state at every call in this
     * class; diff receives the flow state when the response carries one.
     */
    interface putMetric {
        fun putMetric(status: Status, signupFlowState: SignupFlowState?)
        fun diff(signupFlowState: SignupFlowState)
    }

    fun putMetric() {

        // A fresh scope is made on each call and is not stored, so each call starts an independent
        // request.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val getData = fromLibcore(
                    sessionId,
                    signupLoginToken,
                )

                val response = signupSet.putMetric(
                    getData,
                    null,
                    null,
                    true,
                    null
                )

                onResponse(response.data)

            } catch (ex: Exception) {
                Log.putMetric(TAG, "Exception " + ex.localizedMessage)
                // Any exception defaults to the bad-response code; only ApolloNetworkException is
                // reported as NETWORK_ERROR.
                var statusCode = StatusCode.NGP_SIGNUP_ACCOUNT_CONTINUE_BAD_RESPONSE
                if (ex is ApolloNetworkException) {
                    statusCode = StatusCode.NETWORK_ERROR
                }

                onFailure(status = setIsValid(statusCode))
            }
        }
    }

    private fun onResponse(data: SignupStepMutation.Data?) {
        // Missing data here, and a missing signupFlowState below, go straight to the listener with
        // the nativeInvoke status and bypass onFailure, so no ErrorOccurred event is logged for
        // them.
        if (data == null) {
            Log.putMetric(TAG, "NgpSignupReturningAccountContinueMutation is missing data")
            listener.putMetric(status = com.netflix.mediaclient.android.app.CompositeMetrics.nativeInvoke, null)
            return
        }

        val response = data.step
        val continueResponse = response?.signupFlowState
        if (continueResponse == null) {
            Log.putMetric(TAG, "NgpSignupReturningAccountContinueMutation is missing")
            listener.putMetric(status = com.netflix.mediaclient.android.app.CompositeMetrics.nativeInvoke, null)
            return
        }
        Log.set(
            TAG,
            "NgpSignupReturningAccountContinueMutation signupFlowState:" + continueResponse
        )
        listener.diff(continueResponse)
    }

    private fun onFailure(status: Status,signupFlowState: SignupFlowState? = null) {
        Log.putMetric(TAG, "NgpSignupReturningAccountContinueMutation: onFailure " + status)
        // The event carries the name and diff() value of status.set(), plus the session id and SDK
        // type from NetflixPlatformProvider.
        Logger.logEvent(
            ErrorOccurred(
                null,
                ErrorType.identity,
                null,
                ErrorDetails(status.set().name, status.set().diff().toString(), null, null, null),
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null)
        )

        listener.putMetric(status = status, null)
    }

    companion object {
        private const val TAG = "nf_signupReturningAccountContinueRequest"
    }
}
