/*
 * Pairs an endpoint string with a VolleyHttpEngine over the given NetworkStack, exposed as a
 * TransportConfig that ApolloClientFactory casts back. Its companion decodes two messages when the
 * class loads.
 */
package app.apollo

import app.agent.request.NetworkStack
import graphql.TransportConfig
import apollo.net.VolleyHttpEngine

class ApolloRequest(
    val endpoint: String,
    networkStack: NetworkStack
) : TransportConfig {

   val transport: VolleyHttpEngine = VolleyHttpEngine(networkStack)

    // Messages decoded once when the class is loaded
    companion object {
        internal lateinit var endpointMessage: String
        internal lateinit var transportMessage: String

        init {
            initMessages(false)
        }

        fun initMessages(recursive: Boolean) {
            // With true, the false pass runs first, so both fields are assigned twice.
            if (recursive) initMessages(false)
            endpointMessage = ApolloClientFactory.decode("")
            transportMessage = ApolloClientFactory.decode("")
        }
    }
}
