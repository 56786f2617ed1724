/*
 * Requests client info for one service name and this device's id through the GraphQL repository
 * and reports the outcome to a status listener. start runs the request on an IO coroutine. A
 * returned payload goes to handleResponse, which signals success only when the first info entry
 * reports success. A thrown exception becomes a network or client-info error status. Each outcome
 * ends in a listener callback made from inside the IO coroutine.
 */
package com.netflix.mediaclient.service.msg

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.util.AppInfo
import com.netflix.mediaclient.util.deviceId
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.apollographql.apollo3.exception.ApolloNetworkException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.lifecycle.StatusCodes
import model.ClientInfoAction
import model.ClientInfoData
import app.notifications.ClientInfoStatusSink

class ClientInfoFetcher(private val serviceName: String,
                        context: Context,
                        private val repository: GraphQLRepository,
                        listener: ClientInfoStatusSink) {
    private val listener: ClientInfoListener = listener
    /**
     * The id is resolved once at construction, so every start call sends the same device id.
     */
    private val deviceId: String = AppInfo.deviceId(context)

    fun start() {
        // A new scope is created per call and no reference to it is kept, so nothing here cancels
        // the request, and repeated start calls run independent requests.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // dataAssertNoErrors throws when the response has GraphQL errors or no data, so
                // those cases reach the catch branch as CLIENT_INFO_ERROR rather than reaching
                // handleResponse.
                val result = repository.execute(ClientInfoAction(serviceName, deviceId)).dataAssertNoErrors

                handleResponse(this@ClientInfoFetcher, result)
            } catch (e: Exception) {
                val status = NetflixStatus(if (e is ApolloNetworkException) StatusCode.NETWORK_ERROR else StatusCode.CLIENT_INFO_ERROR)

                Log.error(FetchClientInfoAction.logTag, "${FetchClientInfoAction.statusPrefix}$status")

                listener.onFailure(status)
            }
        }

    }

    companion object {
    private const val DEFAULT_CODE = 0

    @JvmStatic
    fun handleResponse(fetcher: ClientInfoFetcher, data: ClientInfoData) {
        val infos = data.consent.infos
        if (infos == null) {
            Log.error(GameInfoFetcher.decryptString(""), GameInfoFetcher.decryptString(""))
        } else {
            // Only the first entry decides: an empty list, a null first entry or a success flag
            // that is not true all fall through to the failure path.
            if (infos.isNotEmpty() && infos[DEFAULT_CODE]?.success == true) {
                fetcher.listener.onSuccess()
                return
            }
            Log.error(GameInfoFetcher.decryptString(""), GameInfoFetcher.decryptString(""))
        }

        fetcher.listener.onFailure(StatusCodes.CLIENT_INFO_FAILURE)
    }
}
}
