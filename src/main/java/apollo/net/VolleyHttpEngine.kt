/*
 * Implements Apollo's HttpEngine by handing each request to a Volley-based transport and
 * suspending until ResponseCallback resumes the coroutine. The companion holds the character-XOR
 * decoder that builds the message strings for this file and for ResponseCallback.
 */
package apollo.net

import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpEngine
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest

import app.agent.request.NetworkStack
import app.agent.request.VolleyRequestAgent

import java.io.IOException

import kotlinx.coroutines.suspendCancellableCoroutine

class VolleyHttpEngine(@JvmField val transport: NetworkStack) : HttpEngine {

    override fun dispose() {}

    override suspend fun execute(request: HttpRequest): HttpResponse = suspendCancellableCoroutine { continuation ->
        val callback = ResponseCallback(continuation)
        val volleyRequest = NetflixApolloMslVolleyRequest(request, callback)
        // The transport must be a VolleyRequestAgent or the cast throws. When dispatch is refused,
        // the call fails at once with the network exception that onFailure builds.
        if (!(transport as VolleyRequestAgent).dispatchRequest(volleyRequest)) {
            callback.onFailure(IOException(engineErrorMessage))
        }
        // Registers a handler, built from the in-flight request, for when the coroutine is
        // cancelled. kotlinx runs it immediately if cancellation already happened.
        continuation.invokeOnCancellation(RequestCancellation(volleyRequest))
    }

    companion object {
        @JvmField
        var cipherTable: CharArray? = null

        var engineErrorMessage = decodeString("")

        // Lazily builds the XOR key table, then XORs each character of the input with it.
        @JvmStatic
        fun decodeString(input: String): String {
            var table = cipherTable
            if (table == null) {
                // Built once and cached in cipherTable. The modulo keeps every entry in 0..62, and
                // an input longer than 32767 characters would index past the end and throw.
                table = CharArray(32767)
                cipherTable = table
                var seed = 3
                var index = 0
                while (index < 32767) {
                    seed = (seed + (seed xor index) + 69) % 63
                    table[index] = seed.toChar()
                    index = index + 1
                }
            }
            val source = input.toCharArray()
            val result = CharArray(input.length)
            for (i in input.indices) {
                result[i] = (source[i].code xor table[i].code).toChar()
            }
            return String(result)
        }
    }
}
