/*
 * Drives agent start-up order as each agent reports its init status. On a failure it logs the
 * error and starts every observer agent whose init was not yet called. It then completes the
 * platform with the error status and the failing agent. On a success it looks up the agents that
 * depend on the reporter by name, marks the dependency resolved on each, and starts those for
 * which that call returns true. When the reporter has no dependents and every agent in the graph
 * is ready, it logs the elapsed time and completes the platform with success.
 */
package app.agent

import app.lifecycle.StatusCodes
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.util.MainThreadUtils

class DependencyResolver(private val platform: NetflixPlatformImpl) :
    AgentInitializer {
    /**
     * The log texts and names are assigned through StringDecoder when the companion loads;
     * initStrings(true) runs the assignments again.
     */
    companion object {
        lateinit var dependencyStateProp: String
        lateinit var msgNoDependentsPrefix: String
        lateinit var msgNoDependentsSuffix: String
        lateinit var msgErrorPrefix: String
        lateinit var msgErrorSep: String
        lateinit var msgDependentsCountSep: String
        lateinit var msgDependentsSuffix: String
        lateinit var msgAlreadyInitSuffix: String
        lateinit var msgSucceededPrefix: String
        lateinit var msgDependentsPrefix: String
        lateinit var msgResolvedPrefix: String
        lateinit var msgAlreadyInitPrefix: String
        lateinit var msgElapsedPrefix: String
        lateinit var msgElapsedSuffix: String
        lateinit var observersName: String
        lateinit var dependentsName: String
        lateinit var statusParamName: String
        lateinit var agentParamName: String
        lateinit var dependentCastName: String
        lateinit var successStatusName: String
        lateinit var logTag: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            msgNoDependentsPrefix = StringDecoder.decode("")
            dependencyStateProp = StringDecoder.decode("")
            dependentCastName = StringDecoder.decode("")
            msgNoDependentsSuffix = StringDecoder.decode("")
            msgDependentsCountSep = StringDecoder.decode("")
            msgErrorPrefix = StringDecoder.decode("")
            logTag = StringDecoder.decode("")
            observersName = StringDecoder.decode("")
            statusParamName = StringDecoder.decode("")
            dependentsName = StringDecoder.decode("")
            msgResolvedPrefix = StringDecoder.decode("")
            msgErrorSep = StringDecoder.decode("")
            msgDependentsPrefix = StringDecoder.decode("")
            msgElapsedSuffix = StringDecoder.decode("")
            msgSucceededPrefix = StringDecoder.decode("")
            msgElapsedPrefix = StringDecoder.decode("")
            msgDependentsSuffix = StringDecoder.decode("")
            msgAlreadyInitSuffix = StringDecoder.decode("")
            agentParamName = StringDecoder.decode("")
            successStatusName = StringDecoder.decode("")
            msgAlreadyInitPrefix = StringDecoder.decode("")
        }
    }

    /**
     * Runs on the main thread, which assertMainThread checks before the agent graph is read.
     */
    override fun onAgentStatus(agent: Agent, res: Status) {
        MainThreadUtils.assertMainThread()

        val n = NetflixPlatformImpl.stable
        if (res.isError()) {
            Log.error(logTag, msgErrorPrefix + agent.agentName + msgErrorSep + res.getStatusCode())
            // Observer agents are started even when an agent fails; an observer whose init was
            // already called only gets a warning, so initializeWith is not repeated for it here.
            for (agent in platform.agentGraph.observers) {
                if (!agent.isInitCalled()) {
                    (agent as BaseAgent).initializeWith(this)
                } else {
                    Log.warn(logTag, msgAlreadyInitPrefix + agent.agentName + msgAlreadyInitSuffix)
                }
            }
            agent.agentName
            platform.complete(res, agent)
        } else {
            Log.debug(logTag, msgSucceededPrefix + agent.agentName)
            val graph = platform.agentGraph
            // A null name from AgentNames gives an empty dependent list, which sends the report
            // into the no-dependents path.
            val agentName = AgentNames.nameOf(agent)
            val list: List<Agent> =
                if (agentName == null) emptyList<Agent>() else graph.dependentsByName[agentName] ?: emptyList<Agent>()
            if (list.isEmpty()) {
                Log.debug(logTag, msgNoDependentsPrefix + agent.agentName + msgNoDependentsSuffix)
                val a3 = platform
                val h = a3.agentGraph
                // Returns while any agent is not ready, so only a leaf report that finds all
                // agents ready completes the platform. Example: if leaf A succeeds while B is
                // still pending, nothing completes; when B later succeeds with no dependents, this
                // loop passes and completion follows.
                for (n in h.agentsByName.values) {
                    if (!n.isReady()) {
                        return
                    }
                }
                // Elapsed time is counted from the platform's startTimeMillis; a start at 1000 ms
                // and a current time of 3500 ms logs 2500.
                val l1 = System.currentTimeMillis() - a3.startTimeMillis
                Log.debug(logTag, msgElapsedPrefix + l1 + msgElapsedSuffix)
                val a5 = StatusCodes.SUCCESS
                // Success is reported with a null agent, since no agent failed.
                a3.complete(a5, null as Agent?)
                return
            }
            Log.debug(logTag, (msgDependentsPrefix + agent.agentName + msgDependentsCountSep) + list.size + msgDependentsSuffix)
            for (all in list) {
                // initializeWith is called only for dependents whose addDependencyResolved returns
                // true for this name. Any other dependent stays waiting for a later report.
                if (all.addDependencyResolved(agentName)) {
                    Log.debug(logTag, msgResolvedPrefix + all.agentName)
                    (all as BaseAgent).initializeWith(this)
                }
            }
            return
        }
    }
}
