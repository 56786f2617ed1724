/*
 * Revokes a push token with one GraphQL request and reports to a Listener, following the same flow
 * as PushRegistrar. revoke() launches the call on a new IO coroutine and returns immediately. It
 * reads response.data rather than asserting, so a missing payload reaches handleResponse instead
 * of throwing. Both a missing info list and a first entry that is not true report the
 * InterfaceProxyHelper status.
 */
package com.netflix.mediaclient.service.c

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CompositeMetrics
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.setIsValid
import com.netflix.nfgsdk.internal.graphql.b.set
import com.netflix.nfgsdk.internal.graphql.data.skipLines
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PushRevoker(
    private val token: String,
    private val client: set,
    private val listener: Listener
) {

    fun revoke() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val query = skipLines(token)
                val response = client.putMetric(query)
                handleResponse(response.data)
            } catch (e: Exception) {
                // Only ApolloNetworkException becomes NETWORK_ERROR; failures from building the
                // request, the call or handleResponse become PUSH_FAILED_TO_REVOKE_TOKEN.
                val status = when(e) {
                    is ApolloNetworkException -> StatusCode.NETWORK_ERROR
                    else -> StatusCode.PUSH_FAILED_TO_REVOKE_TOKEN
                }
                handleFailure(setIsValid(status))
            }
        }
    }
    private fun handleFailure(status: Status) {
        Log.putMetric("nf_push_revoke", "revokePushConsent: onFailure $status")
        listener.onFailure(status)
    }

    private fun handleResponse(response: skipLines.diff?) {
        // The ?. chain turns a null data object or a null intermediate into a null list, so both
        // cases take the missing-infos branch.
        val infoList = response?.getMetric()?.CompositeMetrics()
        if (infoList == null) {
            Log.putMetric("nf_push_revoke", "revokeResponse missing infos")
            listener.onFailure(CompositeMetrics.InterfaceProxyHelper)
            return
        }

        // An empty list gives null here, which fails the == true check just as an explicit false
        // does.
        val info = infoList.firstOrNull()
        if (info?.diff() == true) {
            listener.onSuccess()
        } else {
            Log.putMetric("nf_push_revoke", "response infoList is not successful")
            listener.onFailure(CompositeMetrics.InterfaceProxyHelper)
        }


    }

    companion object

    /**
     * Callback interface to handle success and failures
     */
    interface Listener {
        fun onFailure(status: Status)
        fun onSuccess()
    }
}
