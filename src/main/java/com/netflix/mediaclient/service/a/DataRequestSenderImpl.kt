/*
 * Agent that puts NetflixDataRequest objects on a Volley queue. CompositeMetrics must run first:
 * it builds the GraphQL repository, registers a listener with the msl.set agent, and creates and
 * starts the queue. Until then, submitting a request through diff throws on requestQueue!!. MSL
 * requests that arrive before the MSL agent is ready are kept in pendingMslRequests, then
 * resubmitted by the listener's onReady or dropped by onFailed. HTTPS requests get a retry policy
 * and the other agents attached before they are queued.
 */
package com.netflix.mediaclient.service.a

import android.os.Build
import android.text.TextUtils
import com.netflix.android.volley.Request
import com.netflix.android.volley.getMetrics
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.msl.MSLRequest
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.volley.HttpsVolleyRequest
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import com.netflix.mediaclient.util.readFieldAsS
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import java.util.ArrayList
import java.util.Collections

class DataRequestSenderImpl(
    platformContext: PlatformClientContext,
    names: List<String>,
    logger: ClLogger,
    private val requestFactory: (com.netflix.mediaclient.service.deviceauth.getMetrics, putMetric) -> com.netflix.nfgsdk.internal.graphql.b.set,
    private val requestQueueFactory: com.netflix.mediaclient.net.set
) : com.netflix.mediaclient.service.putMetric(platformContext, names, logger), DataRequestSender {

    /**
     * Stays null until CompositeMetrics runs, and equals() throws while it is null.
     */
    private var graphQlRepository: com.netflix.nfgsdk.internal.graphql.b.set? = null
    /**
     * Assigned only after the queue is started, at the end of CompositeMetrics.
     */
    private var requestQueue: getMetrics? = null
    /**
     * The listener also locks this list explicitly, so that copying it and clearing it happen as
     * one step.
     */
    private val pendingMslRequests = Collections.synchronizedList(ArrayList<MSLVolleyRequest<*>>())
    private val agentName = "NetworkAgent"
    /**
     * 10000 ms, returned by getDefaultTimeoutMs and passed to the MSL volley set during init.
     */
    private val defaultTimeoutMs = 10000
    @JvmField
    var deviceAuthContext = com.netflix.mediaclient.service.deviceauth.getMetrics(
        platformContext
    )

    override fun CompositeMetrics() {
        Log.getMetric(TAG, "DataRequestSenderImpl starting doInit.")

        // Runs only when putMetric.diff() is true and the build fingerprint is not "robolectric".
        if (com.netflix.mediaclient.util.putMetric.diff() && !TextUtils.equals("robolectric", Build.FINGERPRINT)) {
            Log.getMetric("nf_networkAgent", "setControlNetworkSpeed true")
            com.netflix.android.volley.b.diff.putMetric()
            com.netflix.mediaclient.net.e.getMetric.getMetric(f_().CompositeMetrics())
        }

        // Passes this agent as the putMetric argument of the factory.
        graphQlRepository = requestFactory(deviceAuthContext, this)

        // The !! throws if no msl.set agent is registered in the repository.
        b_()
            .getMetric(com.netflix.mediaclient.service.msl.set::class.java)!!
            .getMetric(agentReadyListener)

        val initialThreadPoolSize = 4
        // Shadows the field and holds the same value.
        val defaultTimeoutMs = getDefaultTimeoutMs()
        Log.getMetric(TAG, "Creating data request queue with threadPoolsize of $initialThreadPoolSize")
        val inner =
            requestQueueFactory.CompositeMetrics(
                com.netflix.android.volley.b.toString(),
                com.netflix.mediaclient.service.a.set(
                    f_().CompositeMetrics(),
                    com.netflix.mediaclient.service.msl.volley.set(
                        f_().CompositeMetrics(),
                        requestQueueFactory,
                        defaultTimeoutMs
                    )
                ),
                "msl"
            )

        // The queue is started before it is stored, so diff never gets a queue that has not been
        // started.
        inner.putMetric()

        requestQueue = inner

        Log.getMetric(TAG, "DataRequestSenderImpl doInit completed.")
        set(com.netflix.mediaclient.android.app.CompositeMetrics.diff)
    }

    /**
     * Serializes submissions; onReady resubmits saved requests one at a time through this method.
     */
    @Synchronized
    override fun diff(request: NetflixDataRequest?): Boolean {
        if (request == null) {
            Log.diff(TAG, "Request is null!")
            // A null request is rejected with false and nothing is queued.
            return false
        }
        if (request is MSLVolleyRequest<*>) {
            val response = request
            val mslAgent = b_().getMetric(com.netflix.mediaclient.service.msl.set::class.java)!!
            // When the MSL agent is not ready, the request is saved and the method returns false,
            // even though the request may be sent later by onReady.
            if (!mslAgent.createMetrics()) {
                Log.diff(TAG, "MSL agent is not ready, save request")
                pendingMslRequests.add(response)
                return false
            }
            Log.getMetric(TAG, "Adding MSL request " + requestName(request) + " to queue...")
            val profileGuid = profileGuid(request)
            // A non-empty profile guid that mslAgent.diff rejects makes the method return false,
            // and the request is neither queued nor saved.
            if (!profileGuid.isNullOrEmpty()) {
                if (!mslAgent.diff(profileGuid)) {
                    return false
                }
            }
            mslAgent.set(request as MSLRequest)
            requestQueue!!.putMetric(response as Request<*>)
        } else if (request is HttpsVolleyRequest) {
            Log.getMetric(TAG, "Adding direct request " + requestName(request) + " to queue...")
            val deviceConfigAgent =
                b_().getMetric(com.netflix.mediaclient.service.deviceauth.set::class.java)
            val logBlobAgent =
                b_().getMetric(com.netflix.mediaclient.service.logging.CompositeMetrics::class.java)
            val userAgent =
                b_().getMetric(UserAgent::class.java)
            val timeoutMs = getDefaultTimeoutMs()
            Log.getMetric(
                TAG,
                "Setting default timeout value for data request to " + timeoutMs + " ms"
            )
            // A timeout of 0 or less falls back to 2500 ms; the default of 10000 is used as it is.
            val retryPolicy = com.netflix.android.volley.putMetric(if (timeoutMs <= 0) 2500 else timeoutMs)
            request.putMetric(retryPolicy)
            request.set(deviceConfigAgent)
            request.set(logBlobAgent)
            request.CompositeMetrics(userAgent)
            request.putMetric(deviceAuthContext)
            requestQueue!!.putMetric(request as Request<*>)
        } else {
            // Any other request type throws IllegalStateException.
            error(
                "Not supported implementation of NetflixDataRequest: " +
                    request::class.java.simpleName
            )
        }
        return true
    }

    override fun equals(): com.netflix.nfgsdk.internal.graphql.b.set = graphQlRepository
        ?: error("GraphQLRepository not initialized")

    override fun getMetric() = agentName

    override fun getDefaultTimeoutMs() = defaultTimeoutMs

    override fun getRequestQueueFactory() = requestQueueFactory

    override fun getRequestContext(): com.netflix.mediaclient.service.webclient.diff = deviceAuthContext

    /**
     * onReady takes a copy and clears the list under its lock, then resubmits the copy; a request
     * that still finds MSL not ready is added back.
     */
    private val agentReadyListener: AgentReadyListener<Agent> =
        object : AgentReadyListener<Agent> {
            override fun onReady(agent: Agent) {
                val saved = synchronized(pendingMslRequests) {
                    val copy = ArrayList(pendingMslRequests)
                    pendingMslRequests.clear()
                    copy
                }
                for (response in saved) {
                    diff(response)
                }
            }

            override fun onFailed() {
                // MSL agent isn't ready, we will not able to retry the request
                synchronized(pendingMslRequests) { pendingMslRequests.clear() }
            }
        }

    /**
     * Any failure, including a missing header whose null cannot be cast to String, results in
     * null.
     */
    private fun profileGuid(request: MSLVolleyRequest<*>): String? {
        if (request is NetflixApolloMslVolleyRequest) {
            try {
                return request.CompositeMetricsCollector().get("X-Netflix-Internal-Profile-Guid") as String
            } catch (ignore: Exception) {
            }
        }
        return null
    }

    companion object {
        private const val TAG = "nf_networkAgent"

        private fun requestName(request: NetflixDataRequest): String {
            // Uses the simple class name when readFieldAsS.diff accepts it. Otherwise an HTTPS
            // request falls back to its putMetric() value, taken as a String or through
            // toString(), and null or any other request type gives "".
            if (readFieldAsS.diff(request::class.java.simpleName)) {
                return request::class.java.simpleName
            }
            if (request is HttpsVolleyRequest) {
                val name = request.putMetric()
                return if (name is String) {
                    name
                } else name?.toString() ?: ""
            }
            return ""
        }
    }
}
