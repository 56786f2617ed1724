/*
 * Brings the platform's agents up in dependency order and reports a single outcome to listeners.
 * The constructor wires every agent to one shared registry and builds the dependency graph.
 * start() then validates that graph, arms a 90-second timeout and initializes the agents that have
 * no dependencies, giving each a resolver built on this instance. complete() records the outcome,
 * whether it comes through that resolver or from the timeout, and it must run on the main thread.
 * Listeners added before completion are queued and notified once; listeners added afterwards get
 * the stored result straight away.
 */
package com.netflix.mediaclient.service

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.ActivityUtils
import com.netflix.mediaclient.util.DeviceInfo
import com.netflix.mediaclient.util.MainThreadUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import app.agent.AgentGraph
import app.agent.AgentLocator
import app.agent.AgentNames
import app.agent.AgentRegistry
import app.agent.AgentStatus
import app.agent.BaseAgent
import app.agent.DependencyResolver
import app.agent.HandlerTickReceiver
import app.agent.PlatformContextHolder
import app.agent.PlatformListener
import app.agent.DebugReporter
import app.lifecycle.StatusCodes
import app.startup.StartupNotifier
import app.telemetry.NetworkContextTracker
import app.telemetry.ServiceAgent
import app.telemetry.TelemetryScheduler
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class NetflixPlatformImpl(
    private val context: PlatformClientContext,
    agents: List<Agent>,
    pluginAgents: List<Agent>,
) : NetflixPlatform {

    /**
     * Holds the agents by name, the observers, and the visit/visited pair that start() uses to
     * walk dependencies.
     */
    val agentGraph: AgentGraph
    val agentManager: AgentRegistry
    /**
     * Set only by complete(); its getAndSet there makes the first outcome stick, and later calls
     * only log a warning.
     */
    private val initialized = AtomicBoolean(false)
    var startTimeMillis: Long = 0L
    /**
     * Stays NOT_INITIALIZED until complete() stores the status and the agent; addListener and
     * isReady read it.
     */
    private var result: AgentStatus = AgentStatus(StatusCodes.NOT_INITIALIZED, null)
    /**
     * Blocks a second start() while one is running; complete() clears it.
     */
    private val starting = AtomicBoolean(false)
    val handler: Handler
    /**
     * A concurrent set, so listeners can be added or removed while complete() iterates; adding the
     * same listener twice stores it once.
     */
    private val listeners: MutableSet<PlatformListener> = ConcurrentHashMap.newKeySet()
    /**
     * start() posts this on the main handler and complete() removes it, so it fires only if no
     * outcome arrives within the delay.
     */
    private val timeoutTask = Runnable { onTimeout(this) }
    private val platformCallback = DependencyResolver(this)
    private val connectivityReceiver = HandlerTickReceiver(this)
    val connectivityTask = Runnable { checkConnectivity(this) }

    companion object {
        const val stable = 0

        // Fails the initialization when the agents have not reported in time.
        private fun onTimeout(impl: NetflixPlatformImpl) {
            Log.debug(
                NetflixPlatformFactory.decodeString(""),
                NetflixPlatformFactory.decodeString("")
            )
            impl.complete(StatusCodes.INIT_TIMEOUT, null)
        }

        /**
         * Fetches the active network info, treating a SecurityException as no info. It needs a
         * context in PlatformContextHolder (set in init) and a registered ServiceAgent, and both
         * use !!. It returns early if that agent is not ready. If the telemetry cache exists and
         * the network is up, a non-empty cache submits the sync task to the telemetry executor.
         */
        private fun checkConnectivity(impl: NetflixPlatformImpl) {
            val debugCtx = NetflixPlatformFactory.decodeString("")
            Log.info(debugCtx, NetflixPlatformFactory.decodeString(""))
            val platformCtx = PlatformContextHolder.getContext()!!
            val activity = platformCtx.getContext()
                ?.let { ctx ->
                    (ctx.applicationContext.getSystemService(
                        AgentNames.setting("connectivity.service"))
                            as ConnectivityManager?)?.let { mgr ->
                        try { mgr.activeNetworkInfo } catch (e: SecurityException) {
                            Log.errorFormatted(
                                NetflixPlatformFactory.decodeString(""),
                                NetflixPlatformFactory.decodeString(""), e)
                            null
                        }
                    }
                }
            if (activity != null) {
                activity.type
            }
            val serviceAgent = impl.agentManager.findAgent(
                ServiceAgent::class.java)!!
            if (!(serviceAgent as BaseAgent).isReady()) return
            val telemetry = (serviceAgent as TelemetryScheduler).session
            val cache = telemetry.cache
            if (cache != null && ActivityUtils.isNetworkConnected(telemetry.context)) {
                val cacheTag = NetflixPlatformFactory.decodeString("")
                val metricName = NetflixPlatformFactory.decodeString("")
                Log.debug(cacheTag, metricName)
                // Copies the entries under the cache's own lock so concurrent writers cannot
                // change them mid-read; only the resulting count is used here.
                val items = synchronized(cache) { cache.entries.values.toTypedArray() }
                if (items.isNotEmpty()) {
                    telemetry.executor.execute(telemetry.syncTask)
                    Log.debugFormat(
                        NetflixPlatformFactory.decodeString(""),
                        NetflixPlatformFactory.decodeString(""),
                        items.size)
                }
            }
            // Updating the connection context runs whether or not a sync was submitted.
            val tracker = telemetry.networkTracker
            val ctx = telemetry.context
            tracker.javaClass
            NetworkContextTracker.updateConnectionContext(ctx)
        }
    }

    /**
     * The registry is created before attachAgents because attachAgents hands that registry to
     * every agent. The context holder is filled here so that checkConnectivity and complete() can
     * read it later.
     */
    init {
        MainThreadUtils.assertMainThread()
        handler = Handler(Looper.getMainLooper())
        agentManager = AgentRegistry(context, agents)
        attachAgents(agents, pluginAgents)
        agentGraph = AgentGraph(agents, pluginAgents)
        PlatformContextHolder.setContext(context)
        DeviceInfo.setup(context.getContext())
    }

    @Synchronized
    override fun start() {
        // A call made while a start is still running only logs and returns.
        if (starting.getAndSet(true)) {
            Log.info(
                NetflixPlatformFactory.decodeString(""),
                NetflixPlatformFactory.decodeString(""))
            return
        }
        if (initialized.get()) {
            Log.warn(
                NetflixPlatformFactory.decodeString(""),
                NetflixPlatformFactory.decodeString(""))
            return
        }
        Log.info(
            NetflixPlatformFactory.decodeString(""),
            NetflixPlatformFactory.decodeString(""))
        startTimeMillis = System.currentTimeMillis()

        // Observers may not declare dependencies; one that does makes start() throw before
        // anything is scheduled.
        for (obs in agentGraph.observers) {
            if (obs.dependencies.isNotEmpty()) {
                throw IllegalArgumentException(
                    NetflixPlatformFactory.decodeString(""))
            }
        }

        // For each agent, a dependency naming the agent itself (case-insensitively) or naming no
        // known agent throws. Each valid pair is walked with visit, and visited is cleared
        // afterwards so the next pair starts from an empty set.
        for (parent in agentGraph.agentsByName.values) {
            val parentName = AgentNames.nameOf(parent)
            if (parent.dependencies.isEmpty()) {
                Log.debugFormat(
                    NetflixPlatformFactory.decodeString(""),
                    NetflixPlatformFactory.decodeString(""),
                    parentName)
                continue
            }
            for (child in parent.dependencies) {
                if (parentName.equals(child, ignoreCase = true)) {
                    throw IllegalArgumentException(
                        NetflixPlatformFactory.decodeString(""))
                }
                val agent = agentGraph.agentsByName[child]
                if (agent == null) {
                    throw IllegalArgumentException(
                        NetflixPlatformFactory.decodeString("") +
                            parent.agentName +
                            NetflixPlatformFactory.decodeString("") +
                            child +
                            NetflixPlatformFactory.decodeString(""))
                }
                agentGraph.visit(parentName, agent)
                agentGraph.visited.clear()
            }
        }

        // Posted only after validation passes, so a graph that fails to validate leaves no timeout
        // pending. 90_000 ms is the 90 seconds logged below.
        handler.postDelayed(timeoutTask, 90_000L)

        // Roots are the non-observer agents with no dependencies. For example, with A (no deps), B
        // (depends on A) and observer O, roots = [A].
        val roots = mutableListOf<Agent>()
        for (agent in agentGraph.agentsByName.values) {
            if (!agentGraph.observers.contains(agent) && agent.dependencies.isEmpty()) {
                roots.add(agent)
            }
        }

        if (roots.isEmpty()) {
            throw IllegalArgumentException(
                NetflixPlatformFactory.decodeString(""))
        }

        // Every root shares the same resolver instance.
        for (root in roots) {
            (root as BaseAgent).initializeWith(platformCallback)
        }

        Log.info(
            NetflixPlatformFactory.decodeString(""),
            StringBuilder(NetflixPlatformFactory.decodeString(""))
                .append(90_000L / 1000).append(NetflixPlatformFactory.decodeString(""))
                .toString())
    }

    @Synchronized
    fun complete(status: Status, agent: Agent?) {
        MainThreadUtils.assertMainThread()
        starting.set(false)
        if (status.isSucceeded()) {
            PlatformContextHolder.getContext()!!.getContext()
                .registerReceiver(connectivityReceiver,
                    IntentFilter(AgentNames.setting("connectivity.action")))
        }
        // A second call still clears starting and may register the receiver above, but it changes
        // neither the result nor the listeners.
        if (initialized.getAndSet(true)) {
            Log.warn(
                NetflixPlatformFactory.decodeString(""),
                NetflixPlatformFactory.decodeString(""))
            return
        }
        // Stored before listeners are notified, so addListener calls made from now on answer from
        // this result.
        result = AgentStatus(status, agent)
        handler.removeCallbacks(timeoutTask)
        Log.debug(
            NetflixPlatformFactory.decodeString(""),
            NetflixPlatformFactory.decodeString(""))
        // On success each queued listener receives the UserAgent. If none is registered, this
        // throws, and the remaining listeners are neither notified nor cleared.
        for (listener in listeners) {
            if (status.isSucceeded()) {
                val userAgent = agentManager.findAgent(
                    UserAgent::class.java)
                    ?: throw IllegalArgumentException(
                        NetflixPlatformFactory.decodeString(""))
                listener.onUserAgentChanged(userAgent)
            } else {
                listener.onStatusChanged(status)
            }
        }
        // Clearing means each queued listener is notified at most once.
        listeners.clear()
        // The error event carries the status code's value and name, plus the session id, which is
        // null when no platform or ProfileSource agent exists.
        if (status.isError()) {
            val sessionId = NetflixPlatformProvider.getGamePlaySessionId()
            Logger.INSTANCE.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.drm,
                    ErrorDetails(
                        status.getStatusCode().value.toString(),
                        status.getStatusCode().name,
                        null,
                        Log.stackTraceOf(null),
                        null),
                    sessionId))
        }
        val ctx = context.getContext()
        DebugReporter.logDeviceStatus(ctx, status)
        StartupNotifier.onPlatformInitialized()
    }

    /**
     * Every agent in both lists must be a BaseAgent, or the cast throws; all of them get the same
     * registry as locator.
     */
    fun attachAgents(primary: List<Agent>, secondary: List<Agent>) {
        for (agent in primary) {
            (agent as BaseAgent).setLocator(agentManager)
        }
        for (agent in secondary) {
            (agent as BaseAgent).setLocator(agentManager)
        }
    }

    /**
     * After completion the listener is answered at once from the stored result and is not kept.
     * Before completion it is queued for complete().
     */
    override fun addListener(listener: PlatformListener) {
        Log.info(
            NetflixPlatformFactory.decodeString(""),
            StringBuilder(NetflixPlatformFactory.decodeString(""))
                .append(listener.hashCode()).toString())
        if (initialized.get()) {
            if (result.status.isSucceeded()) {
                val userAgent = agentManager.findAgent(
                    UserAgent::class.java)
                    ?: throw IllegalArgumentException(
                        NetflixPlatformFactory.decodeString(""))
                listener.onUserAgentChanged(userAgent)
            } else {
                listener.onStatusChanged(result.status)
            }
        } else {
            listeners.add(listener)
        }
    }

    override fun agentLocator(): AgentLocator {
        return agentManager
    }

    /**
     * Only listeners that are still queued can be removed; this returns false once complete() has
     * cleared the set or if the listener was never queued.
     */
    override fun removeListener(listener: PlatformListener): Boolean {
        Log.info(
            NetflixPlatformFactory.decodeString(""),
            StringBuilder(NetflixPlatformFactory.decodeString(""))
                .append(listener.hashCode()).toString())
        return listeners.remove(listener)
    }

    /**
     * True only after complete() has run with a succeeding status; a timeout or an error leaves it
     * false.
     */
    @Synchronized
    override fun isReady(): Boolean {
        return result.status.isSucceeded()
    }
}
