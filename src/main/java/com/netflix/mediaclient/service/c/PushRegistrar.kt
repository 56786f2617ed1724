/*
 * Registers a push token with the server through one GraphQL request and reports the outcome to a
 * Listener. register() starts the request on a new IO-dispatcher coroutine and returns at once, so
 * the listener runs on a background thread. The request combines the token, the device id, a fixed
 * SDK version string and four values read from config. Any exception becomes a Status for
 * onFailure. Success requires the first info entry to report true.
 */
package com.netflix.mediaclient.service.c

import android.content.Context
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.messaging.c.getMetric
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CompositeMetrics
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.setIsValid
import com.netflix.nfgsdk.internal.graphql.b.set
import com.netflix.nfgsdk.internal.graphql.data.readNumber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PushRegistrar(
    private val pushToken: String,
    @JvmField var context: Context,
    private val client: set,
    private val config: getMetric,
    private val listener: Listener
) {
    /**
     * Computed once from the context at construction; reassigning context later does not change
     * it.
     */
    val deviceId: String = com.netflix.mediaclient.util.diff.CompositeMetrics(context)
    val sdkVersion = "1.9.1"

    fun register() {
        // Each call creates a new scope that is not kept anywhere, so repeated calls send separate
        // requests and nothing here cancels them.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val query = readNumber(
                    pushToken,
                    deviceId,
                    sdkVersion,
                    com.netflix.fcm.diff.diff(),
                    config.getMetric(),
                    config.diff(),
                    config.CompositeMetrics(),
                    config.getMetrics()
                )
                val response = client.putMetric(query)
                // dataAssertNoErrors throws when the response has GraphQL errors or no data, so
                // such replies reach the catch below as PUSH_FAILED_TO_REGISTER_TOKEN.
                handleResponse(response.dataAssertNoErrors)
            } catch (e: Exception) {
                // Exceptions thrown inside handleResponse or the listener's onSuccess are also
                // caught here and reported through onFailure.
                val status = when(e) {
                    is ApolloNetworkException -> StatusCode.NETWORK_ERROR
                    else -> StatusCode.PUSH_FAILED_TO_REGISTER_TOKEN
                }
                handleFailure(setIsValid(status))
            }
        }
    }

    private fun handleFailure(status: Status) {
        Log.putMetric("nf_push_register", "registerPushConsent: onFailure $status")
        listener.onFailure(status)
    }

    private fun handleResponse(response: readNumber.putMetric) {
        // Confirm successful response
        val infoList = response.diff().diff()

        if (infoList == null) {
            Log.putMetric("nf_push_register", "pushResponse missing infos")
            listener.onFailure(CompositeMetrics.onReceive)
            return
        }

        // Only the first entry decides the outcome; an empty list gives null here and counts as
        // failure.
        val info = infoList.firstOrNull()
        if (info?.set() == true) {
            listener.onSuccess()
        } else {
            Log.putMetric("nf_push_register", "response infoList is not successful")
            val e = CompositeMetrics.onReceive
            Log.putMetric("nf_push_register", "registerPushConsent: onFailure $e")
            listener.onFailure(e)
        }

    }

    companion object

    /**
     * Callback interface to handle success and failures
     */
    interface Listener {
        fun onSuccess()
        fun onFailure(status: Status)
    }
}
