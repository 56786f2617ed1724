/*
 * Submits a signup registration step as a mutation on an IO coroutine and reports the resulting
 * SignupFlowState to a Callback. submit() builds the mutation from guid, input, isValid and
 * flowId, passes it to client.putMetric and hands the data to handleResponse; exceptions go to
 * handleFailure instead. Only the success path records the logged-in flag, and only the exception
 * path logs an ErrorOccurred analytics event. Callbacks run on the background thread, and
 * onFailure always receives a null flow state here.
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
import com.netflix.mediaclient.util.getProcessorCountFromProc
import com.netflix.nfgsdk.internal.graphql.b.set
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.SignupStepMutation
import com.netflix.nfgsdk.internal.graphql.data.getScNProcessorsConf
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignupRegistrationSubmit(
    var context: Context,
    val client: set,
    val guid: String,
    val input: NGPSignupRegistrationInputFields,
    val flowId: String,
    val isValid: Boolean,
    var callback: Callback,
) {
    companion object

    interface Callback {
        fun onSuccess(signupFlowState: SignupFlowState)
        fun onFailure(status: Status, signupFlowState: SignupFlowState?)
    }

    fun submit() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val mutation = getScNProcessorsConf(guid, input,isValid,flowId)
                client.putMetric(mutation)
                    .apply {
                        handleResponse(this.data)
                    }
            } catch (e: Exception) {
                Log.putMetric("nf_signupRegistrationSubmit", "Exception ${e.localizedMessage}")
                // The SignupFlowState argument is null because an exception leaves no response to
                // read; ApolloNetworkException maps to NETWORK_ERROR, anything else to
                // NGP_REGISTRATION_SUBMIT_BAD_RESPONSE.
                handleFailure(null, setIsValid(
                    if (e is ApolloNetworkException)
                        StatusCode.NETWORK_ERROR
                    else StatusCode.NGP_REGISTRATION_SUBMIT_BAD_RESPONSE))
            }
        }
    }

    private fun handleResponse(data: SignupStepMutation.Data?) {
        // This also fails when the isValid check on context returns true, even if data is present;
        // that case shares one status with the missing-flow-state case below.
        if (data == null || com.netflix.mediaclient.service.user.isValid.CompositeMetrics.isValid(context)) {
            Log.putMetric("nf_signupRegistrationSubmit",
                "NgpSignupRegistrationSubmitMutation is missing data")
            callback.onFailure(CompositeMetrics.DeviceBatteryMetrics, null)
            return
        }

        val signupFlowState = data.step?.signupFlowState

        if(signupFlowState == null){
            Log.putMetric("nf_signupRegistrationSubmit",
                "ngpSignupRegistrationSubmit is missing")
            callback.onFailure(CompositeMetrics.DeviceBatteryMetrics, null)
            return
        }
        // Mark the user as logged in
        getProcessorCountFromProc.diff(context,"nf_user_status_loggedin",true)
        Log.set("nf_signupRegistrationSubmit",
            "ngpSignupRegistrationSubmit signupFlowState:${signupFlowState}")
        callback.onSuccess(signupFlowState)
    }

    private fun handleFailure(code: SignupFlowState?, status: Status) {
        Log.putMetric("nf_signupRegistrationSubmit",
            "ngpSignupRegistrationSubmit: onFailure $status")
        // The identity error event takes its detail fields from the status's set() result: its
        // name and the string form of its diff() value.
        Logger.INSTANCE.logEvent(
            ErrorOccurred(
                null,
                ErrorType.identity,
                null,
                ErrorDetails(status.set().name, status.set().diff().toString(), null, null, null),
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )
        callback.onFailure(status, null)
    }
}
