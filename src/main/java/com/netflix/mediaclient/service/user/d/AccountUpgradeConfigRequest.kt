/*
 * Builds an account-upgrade mutation tagged with the user's language, runs it through the client
 * on an IO coroutine and reports the outcome to a Callback. request() is the entry point: a thrown
 * exception goes to handleFailure, while a returned response goes to handleResponse, which checks
 * the payload before calling onData.
 */
package com.netflix.mediaclient.service.user.d

import android.content.Context
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CompositeMetrics
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.setIsValid
import com.netflix.mediaclient.service.user.LanguageManager
import com.netflix.nfgsdk.internal.graphql.b.set
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.type.SignedInFailedWithErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountUpgradeConfigRequest (
    val context: Context,
    val client: set,
    private val callback: Callback
) {
    companion object

    /**
     * Implemented by the caller; both methods are invoked from the IO coroutine, not from the main
     * thread.
     */
    interface Callback {
        fun onData(data: NgpAccountUpgradeMutation.Data)
        fun onFailure(status: Status)
    }

    fun request() {
        // Each call starts a new, independent coroutine, so calling request() twice sends the
        // mutation twice.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val deviceInfo = LanguageManager.getInstance(context)
                val platform = deviceInfo.userLocale
                // The same language tag fills the input's platform field and the mutation's second
                // argument; presentIfNotNull leaves the field absent when the tag is null.
                val strPlatform = platform.getLanguageTag()
                val input = SignedInFailedWithErrors(
                    platform = Optional.presentIfNotNull(strPlatform),
                )
                val mutation = NgpAccountUpgradeMutation(input,strPlatform)
                val response = client.putMetric(mutation)
                handleResponse(response.data)
            } catch (e: Exception) {
                Log.putMetric("nf_signupAccountUpgradeConfig", "Exception ${e.localizedMessage}")
                // Network-level Apollo failures map to NETWORK_ERROR; any other exception,
                // including one thrown from a callback inside the try, maps to
                // NGP_SIGNUP_INIT_BAD_RESPONSE.
                handleFailure(setIsValid(
                    if (e is ApolloNetworkException)
                        StatusCode.NETWORK_ERROR
                    else StatusCode.NGP_SIGNUP_INIT_BAD_RESPONSE))
            }
        }
    }

    private fun handleResponse(data: NgpAccountUpgradeMutation.Data?) {
        if (data  == null) {
            Log.putMetric("nf_signupAccountUpgradeConfig",
                "NgpAccountUpgradeConfigurationMutation is missing data")
            callback.onFailure(CompositeMetrics.fromLibcore)
            return
        }

        val accountUpgradeConfig = data.ngpSignupInit

        // A response without ngpSignupInit fails with a different status from the missing-data
        // case, so the caller can tell the two apart.
        if (accountUpgradeConfig == null) {
            Log.putMetric("nf_signupAccountUpgradeConfig",
                "NgpAccountUpgradeConfigurationMutation is missing ngpSignupInit")
            callback.onFailure(CompositeMetrics.DeviceBatteryMetricsCollector)
            return
        }
        Log.set("nf_signupAccountUpgradeConfig",
            "NgpAccountUpgradeConfigurationMutation accountUpgradeConfig=$accountUpgradeConfig")

             // The whole Data is passed on, not only ngpSignupInit, which is known to be non-null
             // here.
             callback.onData(data)
    }

    private fun handleFailure(status: Status) {
        Log.putMetric("nf_signupAccountUpgradeConfig",
            "NgpAccountUpgradeConfigurationMutation: onFailure $status")
        callback.onFailure(status)
    }
}
