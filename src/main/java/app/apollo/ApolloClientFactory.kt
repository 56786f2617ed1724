/*
 * Creates one ApolloClient per factory, built during construction from an ApolloRequest's endpoint
 * and its Volley-based HTTP engine. The constructor argument is stored as a TransportConfig and
 * cast back to ApolloRequest inside createClient. Property order therefore matters: request and
 * dispatcher must be set before apolloClient runs createClient. The companion's decode XORs text
 * against a key table that is built on first use, and ApolloRequest and TaggedRequest call it for
 * their own strings.
 */
package app.apollo

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.http.HttpMethod
import com.apollographql.apollo3.network.http.HttpNetworkTransport
import com.netflix.mediaclient.Log
import component.AppComponent
import app.config3.AppContainer
import graphql.TransportConfig
import http.EndpointRequestComposer
import http.HttpMethodInterceptor
import app.interceptor.OperationHeaderInterceptor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException

class ApolloClientFactory @Throws(
    KeyManagementException::class,
    KeyStoreException::class,
    NoSuchAlgorithmException::class,
    NoSuchProviderException::class
) constructor(
    request: ApolloRequest
) {

    /**
     * Typed as TransportConfig, yet createClient casts it to ApolloRequest; the cast holds because
     * the constructor accepts only an ApolloRequest.
     */
    val request: TransportConfig = request
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Must stay after request and dispatcher, since createClient reads both and would see them
     * uninitialized if this line came first.
     */
    val apolloClient: ApolloClient = createClient()

    // Builds the client on the IO dispatcher with the request's endpoint and HTTP engine
    @Throws(
        KeyManagementException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class
    )
    fun createClient(): ApolloClient {
        Log.debug(companion.logTag, decode(""))
        
        val builder = ApolloClient.Builder()
            .requestedDispatcher(dispatcher)

            val transportBuilder = HttpNetworkTransport.Builder()
                .httpRequestComposer(EndpointRequestComposer((request as ApolloRequest).endpoint))
                .httpEngine((request as ApolloRequest).transport)

            // The header interceptor is added only when a container exists and has a header
            // provider; otherwise the transport has no header interceptor, and a container that is
            // not an AppComponent makes the cast throw.
            val appContainer = AppContainer.getInstance()
            if (appContainer != null) {
                val headerProvider = (appContainer as AppComponent).headerProvider
                if (headerProvider != null) {
                    transportBuilder.addInterceptor(OperationHeaderInterceptor(headerProvider))
                }
            }

            // Built after the optional interceptor so that the interceptor is part of the
            // transport.
            builder.networkTransport(transportBuilder.build())

            builder.addInterceptor(HttpMethodInterceptor(HttpMethod.Post, HttpMethod.Post))

        return builder.build()
    }

    companion object {
        /**
         * Used only to supply logTag for createClient's debug line.
         */
        val companion: TaggedRequest = TaggedRequest()
        
        // Key table for decode, built on first use
        var key: CharArray? = null

        // Decodes a string by XOR with the generated key table
        fun decode(obfuscated: String): String {
            // The table has 32767 entries and each stays in 0..62 because of the modulo; e.g. i=0
            // gives (3+3+31)%63=37, then i=1 gives (37+36+31)%63=41.
            if (key == null) {
                key = CharArray(32767)
                var seed = 3
                for (i in key!!.indices) {
                    seed = (seed + (seed xor i) + 31) % 63
                    key!![i] = seed.toChar()
                }
            }
            val res = CharArray(obfuscated.length)
            val valChars = obfuscated.toCharArray()
            // Each character is XORed with the key entry at the same index, so decoding the result
            // again gives back the input, and inputs longer than 32767 characters throw.
            for (i in obfuscated.indices) {
                res[i] = (valChars[i].code xor key!![i].code).toChar()
            }
            return String(res)
        }
    }
}
