/*
 * Gives every agent a shared lifecycle: dependency tracking, a start that can happen only once, a
 * status, and ready or failed callbacks. A caller starts the agent with initializeWith, which
 * stores the initializer and launches AgentStartAction in this scope. updateStatus then records
 * the status, logs it, forwards it to the initializer on the main dispatcher, and drains the
 * listeners that addListener queued. addDependencyResolved flips the named flag in
 * dependencyStates and reports whether all flags are now true. The state-changing methods lock on
 * the agent instance.
 */
package app.agent

import android.content.Context
import app.agent.AgentRegistry.Companion.decodeString
import app.agent.request.GraphQLComponent
import crashreporting.AccessRecorder
import crashreporting.ReporterProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException

/**
 * BaseAgent - Abstract base class for all SDK Agents
 *
 * Tracks which dependencies are resolved and the initialization status, and
 * notifies registered listeners once a status has been set.
 *
 * ## Concurrency:
 * - @Synchronized methods for state transitions
 * - Coroutines for async initialization
 * - Thread-safe listener notification
 */
abstract class BaseAgent @JvmOverloads constructor(
    final override val clientContext: PlatformClientContext,
    dependencies: List<*>,
    override val coroutineContext: CoroutineContext = Dispatchers.Default,
) : Agent, CoroutineScope {

    /**
     * Each entry is cast to String, so a non-string dependency throws during construction.
     */
    final override val dependencies: List<String> = dependencies.map { it as String }

    val context: Context = clientContext.getContext()
    private val packageName: String = context.packageName
    val breadcrumbs: AccessRecorder = ReporterProvider.getReporter()
    internal lateinit var locator: AgentLocator

    // State tracking
    var startTimeMillis: Long = 0
    private var status: Status? = null
    private var initCalled = false
    private var initializer: AgentInitializer? = null
    /**
     * Every dependency starts unresolved, and duplicate names share one flag.
     */
    private val dependencyStates: MutableMap<String, Boolean> = this.dependencies.associateWith { false }.toMutableMap()
    val pendingListeners = mutableListOf<AgentReadyListener<Agent>>()
    private val mandatory = true

    /**
     * Abstract: perform actual initialization
     */
    @Throws(
        KeyManagementException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        JSONException::class,
    )
    abstract fun performInit()

    @Synchronized
    fun updateStatus(e: Status) {
        status = e

        // Elapsed time is measured from startTimeMillis; for example, 1500 if startTimeMillis was
        // set 1.5 s before this call.
        val elapsed = System.currentTimeMillis() - startTimeMillis
        // Only an error status, meaning a negative code, is logged as an error and recorded as a
        // breadcrumb.
        if (e.statusCode.value < 0) {
            val errorMsg = "${decodeString("")}$agentName${decodeString("")}${e.statusCode.name}"
            Log.error(decodeString(""), errorMsg)
            breadcrumbs.leaveBreadcrumb(errorMsg)
        }

        val msg = "$agentName${decodeString("")}${e.statusCode.value}${decodeString("")}$elapsed"
        Log.debug(decodeString(""), msg)

        initializer?.let {
            launch(Dispatchers.Main) {
                it.onAgentStatus(this@BaseAgent, e)
            }
        }

        // Each queued listener is notified once and the list is then cleared. If the status is
        // neither succeeded nor an error, this throws before the list is cleared.
        synchronized(pendingListeners) {
            for (listener in pendingListeners) {
                when {
                    isReady() -> {
                        launch(Dispatchers.Main) {
                            listener.onReady(this@BaseAgent)
                        }
                    }
                    isStatusInitialized() -> {
                        launch(Dispatchers.Main) {
                            listener.onFailed()
                        }
                    }
                    else -> throw IllegalArgumentException(decodeString(""))
                }
            }
            pendingListeners.clear()
        }
    }

    @Synchronized
    fun initializeWith(h: AgentInitializer) {
        Log.debug(decodeString(""), "${decodeString("")}$agentName")

        // A second call throws IllegalStateException. initCalled is set under the lock before the
        // launch, so concurrent callers see it.
        if (initCalled) {
            throw IllegalStateException("$agentName${decodeString("")}")
        }

        initCalled = true
        this.initializer = h

        // This runs on the constructor's coroutineContext, which is Dispatchers.Default unless
        // another context is passed.
        launch {
            AgentStartAction(this@BaseAgent).execute()
        }
    }

    open fun setLocator(i: AgentLocator) {
        this.locator = i
    }

    @Synchronized
    final override fun addDependencyResolved(s: String): Boolean {
        // Names not in dependencies, including the agent's own name, are rejected. The return
        // value tells whether this call completed the set.
        if (!isDependency(s)) {
            throw IllegalArgumentException("$s${decodeString("")}$agentName")
        }
        dependencyStates[s] = true
        return areAllDependenciesResolved()
    }

    @Synchronized
    final override fun addListener(listener: AgentReadyListener<Agent>) {
        // A succeeded agent calls onReady and an errored agent calls onFailed at once, on the main
        // dispatcher. Any other listener waits in pendingListeners for updateStatus.
        when {
            isReady() -> {
                launch(Dispatchers.Main) { listener.onReady(this@BaseAgent) }
            }
            !isStatusInitialized() -> {
                // No status yet: keep the listener until updateStatus is called
                synchronized(pendingListeners) { pendingListeners.add(listener) }
            }
            else -> {
                launch(Dispatchers.Main) { listener.onFailed() }
            }
        }
    }

    @Synchronized
    fun areAllDependenciesResolved(): Boolean {
        // With no dependencies the set counts as resolved. Otherwise every flag must be true; for
        // example, two dependencies with one resolved gives false.
        if (dependencies.isEmpty()) {
            Log.debug(decodeString(""), decodeString(""))
            return true
        }

        Log.debug(
            decodeString(""),
            "${decodeString("")}${dependencies.size}${decodeString("")}${dependencyStates.size}${decodeString("")}$agentName${decodeString("")}${hashCode()}"
        )

        for ((key, booleanValue) in dependencyStates) {
            val logMsg = "${decodeString("")}$agentName${decodeString("")}$key${decodeString("")}$booleanValue"
            Log.debug(decodeString(""), logMsg)
        }

        for (resolved in dependencyStates.values) {
            if (!resolved) {
                val waitingMsg = "${decodeString("")}$agentName${decodeString("")}"
                Log.debug(decodeString(""), waitingMsg)
                return false
            }
        }

        val readyMsg = "${decodeString("")}$agentName${decodeString("")}"
        Log.debug(decodeString(""), readyMsg)
        return true
    }

    /**
     * Get the agent locator set through [setLocator]
     */
    open fun getLocator(): AgentLocator = locator

    /**
     * Get GraphQL repository (for GraphQL-aware agents)
     */
    open fun getGraphQLRepository(): GraphQLRepository {
        // The locator must be an AgentRegistry, or the cast fails. A missing GraphQLComponent
        // throws IllegalStateException.
        val includesGraphQL = (getLocator() as AgentRegistry).findAgent(GraphQLComponent::class.java) as GraphQLComponent?
            ?: throw IllegalStateException(decodeString(""))
        return includesGraphQL.getGraphQLRepository()
    }


    /**
     * True only when a status has been set and it reports an error; with no status yet it is
     * false.
     */
    @Synchronized
    fun isStatusInitialized(): Boolean = status?.isError() == true

    /**
     * Check if this agent depends on another
     */
    fun isDependency(s: String?): Boolean {
        if (s == null) return false
        // The agent's own name is excluded, compared ignoring case, while dependency names must
        // match exactly.
        if (s.equals(agentName, ignoreCase = true)) return false

        for (dep in dependencies) {
            if (s == dep) return true
        }
        return false
    }

    final override fun isInitCalled(): Boolean = initCalled

    /**
     * Check if this agent is mandatory
     */
    fun isMandatory(): Boolean = mandatory

    /**
     * True only after a succeeded status has been set.
     */
    @Synchronized
    final override fun isReady(): Boolean = status?.isSucceeded() == true

    companion object
}
