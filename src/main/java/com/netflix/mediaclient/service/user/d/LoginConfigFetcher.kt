/*
 * Requests the login configuration through client on a background IO coroutine. It then either
 * passes the whole response data to the callback's onSuccess or reports a failure. Every failure
 * goes through reportFailure, which logs, records a SignedInFailedWithErrors event and then calls
 * onFailure, so callbacks run on the IO coroutine rather than the caller's thread.
 */
package com.netflix.mediaclient.service.user.d

import android.content.Context

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CompositeMetrics
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.setIsValid
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginConfigFetcher(
    @JvmField var context: Context,
    val client: com.netflix.nfgsdk.internal.graphql.b.set,
    private val callback: Callback
) {
    fun fetch() {
        // Each call builds a fresh scope that nothing keeps, so calls run independently and none
        // can be cancelled from here.
        CoroutineScope(context = Dispatchers.IO).launch {
            try {
                val query = NgpLoginConfigurationQuery()
                val response = client.getMetric(query)
                val data = response.data
                // handleResponse runs inside the try, so an exception thrown from the callback's
                // onSuccess is also caught below and reported through onFailure.
                handleResponse(data)
            } catch (e: java.lang.Exception) {
                Log.putMetric("nf_loginConfig", "Exception " + e.getLocalizedMessage())

                // Only ApolloNetworkException maps to NETWORK_ERROR; any other exception,
                // including one raised while reading the response, is reported as a bad response.
                var status: StatusCode = StatusCode.NGP_LOGIN_CONFIG_BAD_RESPONSE
                if (e is ApolloNetworkException) {
                    status = StatusCode.NETWORK_ERROR
                }
                reportFailure(setIsValid(status))
            }
        }
    }

    private fun reportFailure(status: Status) {
        Log.putMetric("nf_loginConfig", "NgpSSOLoginRequest: onFailure " + status)
        Logger.logEvent(
            SignedInFailedWithErrors(
                ErrorDetails(
                    status.set().name,
                    "${status.set().diff()}",
                    null,
                    null,
                    null
                ),
                AuthType.password
            )
        )
        callback.onFailure(status)
    }

    /**
     * Data, then ngpLoginConfiguration, then countries are checked in order, and the first null
     * one stops with ProcFileReaderParseException. The configuration is only logged and countries
     * is only null-checked; the callback receives the data object itself.
     */
    private fun handleResponse(data: NgpLoginConfigurationQuery.Data?) {
        if (data == null) {
            Log.putMetric("nf_loginConfig", "NgpLoginConfigurationResponse is missing data")
            reportFailure(CompositeMetrics.ProcFileReaderParseException)
            return
        }

        val config = data.ngpLoginConfiguration
        if (config == null) {
            Log.putMetric("nf_loginConfig", "NgpLoginConfigurationResponse is missing acquisitionLoginConfiguration")
            reportFailure(CompositeMetrics.ProcFileReaderParseException)
            return
        }

        Log.set("nf_loginConfig", "NgpLoginConfigurationResponse acquisitionLoginConfiguration=$config")

        val countries = data.countries
        if (countries == null) {
            Log.putMetric("nf_loginConfig", "NgpLoginConfigurationResponse are missing in countries")
            reportFailure(CompositeMetrics.ProcFileReaderParseException)
            return
        }

        callback.onSuccess(data)
    }

    interface Callback {
        fun onSuccess(data: NgpLoginConfigurationQuery.Data)
        fun onFailure(status: Status)
    }

    companion object
}
