/*
 * Runs one guest-to-registered-guest signup mutation in the background and reports the result to a
 * Listener. requestSignup builds a Sysconf mutation from the three stored inputs, sends it through
 * the client on a fresh IO coroutine, and passes the response data to handleResponse.
 * handleResponse calls onSuccess with the returned signup flow state. It calls onFailure when the
 * data or state is missing, or when the isValid check on the context returns true. Thrown
 * exceptions go through reportFailure, which also posts an identity error event. Listener
 * callbacks run on the IO coroutine, not on the caller's thread.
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
import com.netflix.mediaclient.util.getProcessorCountFromProc
import com.netflix.nfgsdk.internal.graphql.data.SignupStepMutation
import com.netflix.nfgsdk.internal.graphql.data.Sysconf
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * context and listener are mutable JVM fields that are read only when the response is handled, so
 * replacing listener before the call finishes redirects the callback.
 */
class setIsValid(
    @JvmField var context: Context,
    private val client: com.netflix.nfgsdk.internal.graphql.b.set,
    private val inputId: String,
    private val inputFields: NGPSignupRegistrationInputFields,
    private val inputKey: String,
    @JvmField var listener: Listener
) {
    /**
     * Every failure path in this class calls onFailure with a null state.
     */
    interface Listener {
        fun onSuccess(
            state: SignupFlowState?
        )

        fun onFailure(status: Status, state: SignupFlowState?)
    }

    fun requestSignup() {
        // A new scope is created for each call and not stored; the coroutine runs until the
        // request and its callbacks finish.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val result = client.putMetric(
                    Sysconf(
                        inputId,
                        inputFields,
                        inputKey,
                    ),
                )

                // handleResponse runs inside the try, so an exception thrown by a listener
                // callback is also caught and reported through reportFailure.
                handleResponse(result.data)
            } catch (e: Exception) {
                Log.putMetric(tag, "Exception ${e.localizedMessage}")

                // For example, any non-network exception keeps this BAD_RESPONSE code, while an
                // ApolloNetworkException switches it to NETWORK_ERROR.
                var code = StatusCode.NGP_SIGNUP_GUEST_2_REGISTERED_GUEST_BAD_RESPONSE

                if (e is ApolloNetworkException) {
                    code = StatusCode.NETWORK_ERROR
                }

                reportFailure(com.netflix.mediaclient.android.app.setIsValid(code), null)
            }
        }
    }

    /**
     * Writes a log line, then posts an ErrorOccurred event with the status's name followed by its
     * diff() text, then notifies the listener with a null state.
     */
    private fun reportFailure(status: Status, state: SignupFlowState?) = Log.putMetric(
        tag,
        "NgpSignupGuest2RegisteredGuestMutation: onFailure $status"
    ).also {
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
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }.let { listener.onFailure(status, null) }

    /**
     * The isValid check on the context is tested before the data is read. When it returns true,
     * the response is handled like missing data even if the server returned a state.
     */
    private fun handleResponse(data: SignupStepMutation.Data?) { when {
        (data == null || com.netflix.mediaclient.service.user.isValid.CompositeMetrics.isValid(context)) ->
            Log.putMetric(tag, "NgpSignupGuest2RegisteredGuestMutation is missing data").also {
                listener.onFailure(com.netflix.mediaclient.android.app.CompositeMetrics.DeviceBatteryMetrics, null)
            }

        else ->
            (data.step?.signupFlowState ?: return
                Log.putMetric(tag, "NgpSignupGuest2RegisteredGuestMutation is missing").let {
                    // A present step with a null signupFlowState ends here. The elvis return
                    // leaves handleResponse after onFailure and skips the success steps.
                    listener.onFailure(
                        com.netflix.mediaclient.android.app.CompositeMetrics.DeviceBatteryMetrics,
                        null
                    )
                })
                .also {
                    // This is called with the key nf_user_status_loggedin and true before
                    // onSuccess, so it has already run by the time the listener receives the
                    // state.
                    getProcessorCountFromProc.diff(context, "nf_user_status_loggedin", true)
                    Log.set(tag, "NgpSignupGuest2RegisteredGuestMutation signupFlowState:$it")
                }.let(listener::onSuccess)
    } }

    /**
     * These are read-only accessors for the constructor inputs. The inputs cannot change after
     * construction, so sending different values needs a new instance.
     */
    fun getInputId(): String = inputId

    fun getInputFields(): NGPSignupRegistrationInputFields = inputFields

    fun getInputKey(): String = inputKey

    fun getClient(): com.netflix.nfgsdk.internal.graphql.b.set = client

    companion object {
        private const val tag = "nf_guest2registeredGuest"
    }
}
