/*
 * Sends a guest-account signup mutation for one guid and turns the reply into a
 * SignupAccountConfirmResult. CompositeMetrics() counts as a success only when the flow state's
 * typename is SignInSucceeded and the context check in isValid.CompositeMetrics returns false.
 * Even then, both the account and its ownerGuid must be present. Every other outcome becomes a
 * Failure that carries a status and, when one was received, the flow state. Exceptions also become
 * a Failure, except cancellation, which is rethrown.
 */
package com.netflix.mediaclient.service.user.d

import android.content.Context
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.data.close
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceInfo
import com.netflix.nfgsdk.internal.graphql.data.type.SignInSucceeded
import kotlin.coroutines.cancellation.CancellationException

class equals(
    private val context: Context,
    private val client: com.netflix.nfgsdk.internal.graphql.b.set,
    private val guid: String
) {
    suspend fun CompositeMetrics(): CompositeMetricsCollectorBuilder.SignupAccountConfirmResult {
        return try {
            Log.getMetric(TAG, "making ngpSignupGuestAccount call")
            // The mutation always asks for the SQUARE_320 size with the guid from the constructor,
            // and passes retryOnError through to the client.
            val response = client.putMetric(
                close(
                    PresenceInfo.SQUARE_320,
                    guid
                ),
                retryOnError = true
            )
            val data = response.data
            val signupFlowState = data?.ngpSignupGuestAccount?.signupFlowState
            val typeName = signupFlowState?.CompositeMetrics()?.getMetric()
            // A missing flow state or a null typename makes isSuccess false.
            val isSuccess = typeName == SignInSucceeded.CompositeMetrics.diff().name
            val account = response.data?.ngpSignupGuestAccount?.account
            val ownerGuid = account?.ownerGuid
            Log.set(TAG, "making call response: %s", response)
            when {
                // If either the typename match or the context check fails, the else branch returns
                // getScNProcessorsConf, even when the reply holds an account.
                isSuccess && !com.netflix.mediaclient.service.user.isValid.CompositeMetrics.getMetric(context) -> {
                    when {
                        account != null && ownerGuid != null -> {
                            Log.getMetric(TAG, "suceess, owenerGuid: $ownerGuid, accountFields: $account")
                            CompositeMetricsCollectorBuilder.SignupAccountConfirmResult.Factory.fromState(
                                signupFlowState,
                                account
                            )
                        }
                        else -> {
                            Log.putMetric(CompositeMetricsCollectorBuilder.logTag, "NgpCreateGuestAccountRequest is missing data")
                            // A success reply without an account or ownerGuid gives
                            // DeviceBatteryMetricsCollector1 and keeps the flow state for the
                            // caller.
                            CompositeMetricsCollectorBuilder.SignupAccountConfirmResult.Failure(
                                com.netflix.mediaclient.android.app.CompositeMetrics.DeviceBatteryMetricsCollector1,
                                signupFlowState
                            )
                        }
                    }
                }
                else -> {
                    Log.getMetric(TAG, "account is not created")
                    CompositeMetricsCollectorBuilder.SignupAccountConfirmResult.Failure(
                        com.netflix.mediaclient.android.app.CompositeMetrics.getScNProcessorsConf,
                        signupFlowState
                    )
                }
            }
        } catch (exception: CancellationException) {
            // Cancellation is caught before the general Exception case and rethrown, so coroutine
            // cancellation still reaches the caller instead of becoming a Failure.
            throw exception
        } catch (exception: Exception) {
            // Any other Exception becomes a failure result instead of propagating. Network
            // failures get NETWORK_ERROR and all others get NGP_CREATE_GUEST_ACCOUNT_FAILURE.
            Log.putMetric(TAG, "Exception ${exception.localizedMessage}")
            val code = when (exception) {
                is ApolloNetworkException -> StatusCode.NETWORK_ERROR
                else -> StatusCode.NGP_CREATE_GUEST_ACCOUNT_FAILURE
            }
            // After an exception there is no flow state, so null is passed.
            CompositeMetricsCollectorBuilder.SignupAccountConfirmResult.Failure(
                com.netflix.mediaclient.android.app.setIsValid(code),
                null
            )
        }
    }

    companion object set {
        private const val TAG = "nf_guestaccount_create"
    }
}
