/*
 * Runs a game-info GraphQL request for one service name and reports success or failure to a status
 * listener. start hands any payload, which may be null, to handleResponse. It turns exceptions
 * into a network or game-info error that is logged, recorded as an error event tagged with the
 * current game-play session id, and then sent to the listener. The companion also holds the string
 * helper and its lazily built key table, which the other fetcher and both action objects call.
 */
package com.netflix.mediaclient.service.msg

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.lifecycle.StatusCodes
import model.PlayerSuggestHandleUseCase
import app.graphql4.RevokePushConsentData
import app.notifications.GameInfoStatusSink

class GameInfoFetcher(private val serviceName: String,
                      private val repository: GraphQLRepository,
                      listener: GameInfoStatusSink) {
    private val listener: GameInfoListener = listener

    fun start() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // This reads data without asserting, so a response with no data reaches
                // handleResponse as null and ends in GAME_INFO_FAILURE instead of the catch
                // branch.
                val response: RevokePushConsentData? = repository.execute(PlayerSuggestHandleUseCase(serviceName)).data

                handleResponse(this@GameInfoFetcher, response)
            } catch (e: Exception) {
                val status: Status = NetflixStatus(if (e is ApolloNetworkException) StatusCode.NETWORK_ERROR else StatusCode.GAME_INFO_ERROR)
                Log.error(FetchGameInfoAction.logTag, "${FetchGameInfoAction.statusPrefix}$status")

                // The error event carries the status code's numeric value and name, so the logged
                // event matches the status the listener receives.
                status.statusCode.let { apiStatus ->
                    Logger.logEvent(ErrorOccurred(
                            null,
                            ErrorType.notification,
                            ErrorDetails(
                                    apiStatus.value.toString(),
                                    apiStatus.name,
                                    null,
                                    null,
                                    null
                            ),
                            NetflixPlatformProvider.gamePlaySessionId
                    ))
                }

                listener.onFailure(status)
            }
        }
    }

    companion object {
        private const val DEFAULT_CODE = 0

        // Key table for decryptString, built on first use.
        @JvmField
        var keyTable: CharArray? = null

        // Decodes an obfuscated string by XOR-ing each char with the key table.
        @JvmStatic
        fun decryptString(s: String): String {
            // The table is built lazily on the first call and reused afterwards, and the modulo
            // keeps every entry within 0..62.
            if (keyTable == null) {
                val newTable = CharArray(32767)
                keyTable = newTable
                var k = 3
                for (i in 0 until 32767) {
                    k = (k + (k xor i) + 109) % 63
                    newTable[i] = k.toChar()
                }
            }
            val table = keyTable!!
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            // Input char i is paired with table entry i, so inputs must be at most 32767 chars
            // long or the index runs past the table.
            for (i in 0 until s.length) {
                result[i] = (chars[i].code xor table[i].code).toChar()
            }
            return String(result)
        }

        @JvmStatic
        fun handleResponse(fetcher: GameInfoFetcher, data: RevokePushConsentData?) {
            val infos = data?.revokePushConsent?.infos
            if (infos == null) {
                Log.error(decryptString(""), decryptString(""))
            } else {
                // As in the client-info check, only a success flag of true on the first entry
                // counts as success; an empty list or a null first entry fails.
                if (infos.isNotEmpty() && infos[DEFAULT_CODE]?.success == true) {
                    fetcher.listener.onSuccess()
                    return
                }
                Log.error(decryptString(""), decryptString(""))
            }

            fetcher.listener.onFailure(StatusCodes.GAME_INFO_FAILURE)
        }
    }

}
