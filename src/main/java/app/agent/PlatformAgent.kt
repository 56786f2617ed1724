/*
 * Agent whose init starts a background configuration fetch and reports success right away.
 * performInit launches a coroutine on Dispatchers.IO. That coroutine takes the Android context
 * from the client context, casts the GraphQL repository to GraphQLRepositoryImpl and runs
 * ConfigFetcher.fetchConfig. performInit then sets StatusCodes.OK without waiting for the fetch.
 */
package app.agent

import app.config.ConfigFetcher
import graphql.client.GraphQLRepositoryImpl
import app.lifecycle.StatusCodes
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlatformAgent(context: PlatformClientContext, list: List<Any?>) : BaseAgent(context, list) {
    override val agentName: String = decodeString("")

    override fun performInit() {
        // A new CoroutineScope is made on each call and not kept, so the launched job cannot be
        // cancelled through this class.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                Log.debug(logTag, logMessage)
                val ctx = clientContext.getContext()
                // If getGraphQLRepository returns another implementation, the cast throws
                // ClassCastException, which the catch below logs like any other fetch error.
                val repository = getGraphQLRepository() as GraphQLRepositoryImpl
                ConfigFetcher(ctx, repository).fetchConfig()
            } catch (e: Exception) {
                // Fetch failures are only logged; nothing here changes the status.
                Log.errorFormat(logTag, e, errorMessage)
            }
        }
        // Runs right after launch, usually before the fetch ends, so OK means the fetch was
        // started, not that the configuration arrived.
        updateStatus(StatusCodes.OK)
    }

    companion object {
        init {
            initStrings(false)
        }

        internal lateinit var illegalStateMessage: String
        internal lateinit var contextNullMessage: String
        internal lateinit var errorMessage: String
        internal lateinit var logMessage: String
        internal lateinit var logTag: String
        private fun initStrings(isFirstCallSinceStartup: Boolean) {
            if (isFirstCallSinceStartup) {
                initStrings(false)
            }
            illegalStateMessage = decodeString("")
            contextNullMessage = decodeString("")
            errorMessage = decodeString("")
            logMessage = decodeString("")
            logTag = decodeString("")
        }
    }
}
