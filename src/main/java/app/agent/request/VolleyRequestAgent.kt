/*
 * Sends MSL and HTTPS data requests through a Volley RequestQueue that the agent builds itself.
 * performInit must run first: it sets the bandwidth limit, creates the GraphQL repository,
 * registers PendingFlushListener with the access checker, starts the queue's dispatchers and
 * reports OK. dispatchRequest looks up the agents each request needs in the registry, fills in the
 * request's fields and queues it. MSL requests that arrive before the access checker is ready are
 * kept in pendingRequests, and the listener sends them again later. The queue, the pending list
 * and timeoutMs are shared with that listener and with other agents that find this one as the
 * GraphQLComponent.
 */
package app.agent.request

import android.os.Handler
import android.os.Looper
import app.agent.AgentRegistry
import app.agent.BaseAgent
import app.agents.AccessChecker
import app.agents.MslAuthAgent
import app.apollo.ApolloClientFactory
import app.apollo.ApolloRequest
import app.bandwidth.BandwidthSetting
import app.deviceid.DefaultOwners
import app.http.ContextHolder
import app.http.LoggingDispatcherFactory
import app.lifecycle.StatusCodes
import app.network.NetworkConfig
import app.telemetry.ServiceAgent
import com.netflix.android.volley.CacheDispatcher
import com.netflix.android.volley.DefaultRetryPolicy
import com.netflix.android.volley.ExecutorDelivery
import com.netflix.android.volley.RequestQueue
import com.netflix.android.volley.toolbox.BasicNetwork
import com.netflix.android.volley.toolbox.ControlledInputStream
import com.netflix.android.volley.toolbox.NoCache
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.volley.HttpsVolleyRequest
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import com.netflix.mediaclient.util.PrefsHelper
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import graphql.client.GraphQLRepositoryImpl
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.util.Collections
import java.util.concurrent.TimeUnit

class VolleyRequestAgent(
    context: PlatformClientContext,
    agentNames: List<*>,
    private val config: ContextHolder
) : BaseAgent(context, agentNames), GraphQLComponent {
    override val agentName: String
    private var graphQLRepository: GraphQLRepositoryImpl? = null
    /**
     * Stays null until performInit finishes. Until then, any dispatchRequest call that reaches the
     * queue fails on the !! operator.
     */
    internal var requestQueue: RequestQueue? = null
    private val readyListener: PendingFlushListener
    /**
     * Wrapped as a synchronized list because dispatchRequest adds to it while PendingFlushListener
     * copies and clears it under its lock.
     */
    internal val pendingRequests: MutableList<MSLVolleyRequest<*>>
    /**
     * Sets the HTTPS retry policy: 10000 is used as is, and only a value of zero or less would
     * fall back to 2500.
     */
    internal val timeoutMs: Int
    /**
     * Gives performInit the endpoint for the Apollo request, and is attached to every HTTPS
     * request.
     */
    val contextHelper: DefaultOwners

    companion object {
        @JvmField
        val companion = LanguageEntry(null)
    }

    init {
        this.timeoutMs = 10000
        this.contextHelper = DefaultOwners(context)
        this.pendingRequests = Collections.synchronizedList(ArrayList<MSLVolleyRequest<*>>())
        this.agentName = VolleyNetwork.decode("")
        // This listener is only created here. It is registered with the access checker in
        // performInit.
        this.readyListener = PendingFlushListener(this)
    }

    /**
     * Runs synchronized on the agent. Returns true only when the request was handed to
     * requestQueue. It returns false for null, for a request held back, and for an MSL request
     * whose script header is set but not cached. It throws for any other request type.
     */
    @Synchronized
    fun dispatchRequest(req: NetflixDataRequest?): Boolean {
        if (req == null) {
            Log.warn(VolleyNetwork.decode(""), VolleyNetwork.decode(""))
            return false
        }

        if (req is MSLVolleyRequest<*>) {
            // A missing access checker throws here. The same object is later cast to BaseAgent and
            // to MslAuthAgent, so it must be both.
            val acheckr = ((locator as AgentRegistry).findAgent(AccessChecker::class.java) as AccessChecker?)!!
            if (!(acheckr as BaseAgent).isReady()) {
                // Held back until the access checker reports ready, see PendingFlushListener.
                Log.warn(VolleyNetwork.decode(""), VolleyNetwork.decode(""))
                this.pendingRequests.add(req)
                return false
            }
            val prefix = VolleyNetwork.decode("")
            val message = StringBuilder(prefix).append(LanguageEntry.describe(companion, req)).append(VolleyNetwork.decode(""))
            Log.debug(VolleyNetwork.decode(""), message.toString())
            // Only Apollo MSL requests carry this header. A failure while reading it is treated as
            // no header.
            var script: String? = if (req is NetflixApolloMslVolleyRequest) try {
                req.headers.get(VolleyNetwork.decode("")) as String?
            } catch (e: Exception) {
                null
            } else {
                null
            }
            // If the header is present but hasCachedEntry returns false, the method returns false
            // and does not store the request, so it is neither sent nor saved.
            if (script == null || script.isEmpty() || (acheckr as MslAuthAgent).hasCachedEntry(script)) {
                val mslAgent = acheckr as MslAuthAgent
                // A request whose MSL context cannot be set is still queued, without the remaining setup.
                run prepare@{
                    try {
                        req.mslContext = mslAgent.session
                    } catch (e: Throwable) {
                        Log.errorFormat(VolleyNetwork.decode(""), e, VolleyNetwork.decode(""), *arrayOfNulls<Any>(0))
                        return@prepare
                    }

                    req.deviceAuthAgent = mslAgent.deviceAuthLazy.value
                    // The GraphQLComponent found in the registry can be this agent itself. The
                    // timeout lookup below also depends on it being a VolleyRequestAgent.
                    req.keyStore = (mslAgent.locator as AgentRegistry).findAgent(GraphQLComponent::class.java)!! as GraphQLComponent
                    // When onRequestReady is called, only mslContext, deviceAuthAgent and keyStore
                    // have been set. The session manager, user agent, handlers, context and
                    // headers are set after it.
                    req.onRequestReady()
                    req.sessionManager = mslAgent.sessionLazy.value
                    req.userAgent = mslAgent.userAgentLazy.value
                    req.errorHandler = mslAgent
                    req.context = mslAgent.context
                    req.buildRequestHeaders()
                    req.handler = mslAgent.handler
                    val timeout: Int = ((mslAgent.locator as AgentRegistry).findAgent(GraphQLComponent::class.java)!! as VolleyRequestAgent).timeoutMs
                    val profPrefix = VolleyNetwork.decode("")
                    if (req is NetflixApolloMslVolleyRequest) {
                        try {
                            val params = req.headers
                            val profGuid: String? = params.get(VolleyNetwork.decode("")) as String?
                            Log.debug(VolleyNetwork.decode(""), profPrefix + profGuid)
                            // A profile value that is not blank picks that profile's credential
                            // registry. It is also written back under another header, shortened to
                            // at most five characters: "ABCDEFGH" becomes "ABCDE", and "ABC" stays
                            // "ABC".
                            if (!StringUtils.isBlank(profGuid)) {
                                req.credentialRegistry = mslAgent.userAgentLazy.value.getMSLUserCredentialRegistry(profGuid)
                                params.put(VolleyNetwork.decode(""), profGuid!!.substring(0, Math.min(profGuid.length, 5)))
                            }
                        } catch (e: Exception) {
                            Log.error(VolleyNetwork.decode(""), VolleyNetwork.decode(""))
                        }

                    }
                    // If the profile path set no registry, for example because the header was
                    // blank, missing or failed to read, the default registry is used.
                    if (req.credentialRegistry == null) {
                        req.credentialRegistry = mslAgent.userAgentLazy.value.getMSLUserCredentialRegistry()
                    } else {
                        Log.debug(
                            VolleyNetwork.decode(""),
                            VolleyNetwork.decode("") + mslAgent.agentName + VolleyNetwork.decode("") + req.credentialRegistry
                        )
                    }
                }
                // The request also gets here when the prepare block stopped early because the MSL
                // context failed, so it is queued with only partial setup.
                this.requestQueue!!.a(req)
                return true
            }
            return false
        } else if (req is HttpsVolleyRequest) {
            val prefix = VolleyNetwork.decode("")
            val message = StringBuilder(prefix)
                .append(LanguageEntry.describe(companion, req))
                .append(VolleyNetwork.decode(""))
            Log.debug(VolleyNetwork.decode(""), message.toString())
            // These lookups are nullable, so a missing agent leaves the matching request field
            // null and does not throw.
            val deviceAuthAgent: DeviceAuthAgent? = (locator as AgentRegistry).findAgent(DeviceAuthAgent::class.java) as DeviceAuthAgent?
            val serviceAgent: ServiceAgent? = (locator as AgentRegistry).findAgent(ServiceAgent::class.java) as ServiceAgent?
            val userAgent: UserAgent? = (locator as AgentRegistry).findAgent(UserAgent::class.java) as UserAgent?
            val timeout: Int = timeoutMs

            Log.debug(VolleyNetwork.decode(""), VolleyNetwork.decode("") + timeout + VolleyNetwork.decode(""))
            var retryTimeout = timeout
            if (timeout <= 0) {
                retryTimeout = 2500
            }

            req.l = DefaultRetryPolicy(retryTimeout, 1.0f)
            req.deviceAuthAgent = deviceAuthAgent
            req.serviceAgent = serviceAgent
            req.userAgent = userAgent
            req.attachOwners(this.contextHelper)
            this.requestQueue!!.a(req)
            return true
        }
        // Any request type other than the two handled above ends here, with its simple class name
        // added to the message.
        throw IllegalStateException(VolleyNetwork.decode("") + req::class.java.getSimpleName())
    }

    @Throws(
        KeyManagementException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class
    )
    override fun performInit() {
        Log.debug(VolleyNetwork.decode(""), VolleyNetwork.decode(""))
        Log.debug(VolleyNetwork.decode(""), VolleyNetwork.decode(""))
        BasicNetwork.c = true

        // Reads the stored bandwidth choice, using 0 when none is saved, and maps it through
        // BandwidthSetting to get a bitrate.
        val preferredEntry: Int = PrefsHelper.getInt2(context, VolleyNetwork.decode(""), 0)
        val defaultEntry: Long = BandwidthSetting.fromValue(BandwidthSetting.fromValue(preferredEntry).value).bitrate

        Log.debug(VolleyNetwork.decode(""), VolleyNetwork.decode("") + defaultEntry)

        if (defaultEntry != -1L) {
            // With a bitrate of 8,000,000, b becomes 1,000,000 and c becomes 1,000,000 * 25 / 1000
            // = 25,000.
            ControlledInputStream.b = defaultEntry / 8
            ControlledInputStream.c = ControlledInputStream.b * 25 / TimeUnit.SECONDS.toMillis(1)
        } else {
            // A bitrate of -1 sets b to -1 and leaves c as it was.
            ControlledInputStream.b = -1
        }
        val req: ApolloRequest = ApolloRequest(this.contextHelper.endpoint.toString(), this)
        val client: ApolloClientFactory = ApolloClientFactory(req)
        this.graphQLRepository = GraphQLRepositoryImpl(client)
        val accessChecker = ((locator as AgentRegistry).findAgent(AccessChecker::class.java) as AccessChecker?)!!
        (accessChecker as BaseAgent).addListener(this.readyListener)
        Log.debug(VolleyNetwork.decode(""), VolleyNetwork.decode(""))
        val cache = NoCache()
        val network = VolleyNetwork(context, NetworkConfig(context, this.config))
        // The queue uses NoCache and delivers results through an ExecutorDelivery built on a
        // main-looper Handler.
        val queue = RequestQueue(cache, network, ExecutorDelivery(Handler(Looper.getMainLooper())), LoggingDispatcherFactory())

        // Stop any dispatchers that are already running before starting fresh ones.
        val runningCacheDispatcher = queue.j
        if (runningCacheDispatcher != null) {
            runningCacheDispatcher.e = true
            runningCacheDispatcher.interrupt()
        }
        for (dispatcher in queue.i) {
            dispatcher?.a()
        }
        val cacheDispatcher = CacheDispatcher(queue.d, queue.e, queue.f, queue.h)
        queue.j = cacheDispatcher
        cacheDispatcher.start()
        // The name passed to each dispatcher is this prefix followed by the slot index. With no
        // prefix, slot 2 gets "2".
        val namePrefix = if (queue.l != null) "${queue.l}" else ""
        for (i in queue.i.indices) {
            val dispatcher = queue.k.a(queue.e, queue.g, queue.f, queue.h, namePrefix + i)
            queue.i[i] = dispatcher
            dispatcher.start()
        }
        // The queue is assigned only after all its dispatchers have started.
        this.requestQueue = queue

        Log.debug(VolleyNetwork.decode(""), VolleyNetwork.decode(""))
        val initializedStatus = StatusCodes.OK
        // OK is reported only if every step above succeeded. Any exception thrown earlier skips
        // this line.
        this.updateStatus(initializedStatus)
    }

    override fun getGraphQLRepository(): GraphQLRepository {
        val repository: GraphQLRepositoryImpl? = this.graphQLRepository
        // Throws IllegalStateException until performInit has created the repository.
        checkNotNull(repository) { VolleyNetwork.decode("") }
        return repository
    }
}
