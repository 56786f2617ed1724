/*
 * Builds the platform object by creating a fixed sequence of agents, each given the shared client
 * context and a dependency-name list, then hands the ordered agents to NetflixPlatformImpl. A
 * logger, a context holder and one error reporter are created along the way for the agents that
 * need them. decodeString turns stored strings into readable text with an XOR table that is built
 * lazily and kept in keyTable.
 */
package com.netflix.mediaclient.service

import android.content.Context
import app.agent.AgentNames
import app.agent.AgentState
import app.agent.PlatformAgent
import app.agent.request.VolleyRequestAgent
import app.agents.MslAuthAgent
import app.auth.GameSessionController
import app.deviceid.DeviceAuthAgentImpl
import app.drm.ErrorReporter
import app.http.ContextHolder
import app.telemetry.LoggerInitializer
import app.telemetry.TelemetryScheduler
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.GameUserManagerImpl
import com.netflix.mediaclient.service.user.UserAgentImpl2
import com.netflix.nfgsdk.internal.PlatformClientContext
import device.agent.DeviceAgent
import kotlinx.coroutines.Dispatchers

/**
 * Factory to create a [NetflixPlatformImpl].
 */
object NetflixPlatformFactory {
    @JvmField
    var keyTable: CharArray? = null
    /**
     * Each list below is computed once, when the object is initialized, from
     * AgentNames.dependenciesOf for one agent class, and is passed unchanged to that agent's
     * constructor in createNetflixPlatform.
     */
    @JvmField
    val telemetrySchedulerList: List<String> = AgentNames.dependenciesOf(TelemetryScheduler::class.java)
    @JvmField
    val volleyRequestAgentList: List<String> = AgentNames.dependenciesOf(VolleyRequestAgent::class.java)
    @JvmField
    val deviceAuthAgentList: List<String> = AgentNames.dependenciesOf(DeviceAuthAgentImpl::class.java)
    @JvmField
    val mslAuthAgentList: List<String> = AgentNames.dependenciesOf(MslAuthAgent::class.java)
    @JvmField
    val userAgentList: List<String> = AgentNames.dependenciesOf(UserAgentImpl2::class.java)
    @JvmField
    val gameSessionControllerList: List<String> = AgentNames.dependenciesOf(GameSessionController::class.java)
    @JvmField
    val gameUserManagerList: List<String> = AgentNames.dependenciesOf(GameUserManagerImpl::class.java)
    @JvmField
    val agentStateList: List<String> = AgentNames.dependenciesOf(AgentState::class.java)
    @JvmField
    val deviceAgentList: List<String> = AgentNames.dependenciesOf(DeviceAgent::class.java)
    @JvmField
    val platformAgentList: List<String> = AgentNames.dependenciesOf(PlatformAgent::class.java)

    /**
     * Synchronized on the factory object, so concurrent callers build platforms one at a time;
     * each call creates a fresh set of agents instead of reusing earlier ones.
     */
    @Synchronized
    fun createNetflixPlatform(
        platformClientContext: PlatformClientContext): NetflixPlatformImpl {
        Log.debug(decodeString(""), decodeString(""))

        // Agents are appended in the order they are built, and NetflixPlatformImpl receives them
        // in that same order.
        val agents: MutableList<Agent> = arrayListOf()
        val appContext: Context = platformClientContext.getContext()
        val logger = LoggerInitializer.initialize(appContext)
        agents.add(TelemetryScheduler(platformClientContext, logger, telemetrySchedulerList))
        val contextHolder = ContextHolder(appContext)
        agents.add(VolleyRequestAgent(platformClientContext, volleyRequestAgentList, contextHolder))
        val throttleGate = ErrorReporter.throttleGate
        val applicationContext = platformClientContext.getContext()
        // This single reporter instance is shared by DeviceAuthAgentImpl and MslAuthAgent.
        val errorReporter = ErrorReporter(applicationContext)
        agents.add(DeviceAuthAgentImpl(platformClientContext, deviceAuthAgentList,
                errorReporter, Dispatchers.IO))
        agents.add(MslAuthAgent(platformClientContext, errorReporter, mslAuthAgentList))
        agents.add(UserAgentImpl2(platformClientContext, userAgentList))
        agents.add(GameSessionController(platformClientContext, gameSessionControllerList))
        agents.add(GameUserManagerImpl(platformClientContext, gameUserManagerList))
        agents.add(AgentState(platformClientContext, agentStateList))
        agents.add(DeviceAgent(platformClientContext, deviceAgentList))
        agents.add(PlatformAgent(platformClientContext, platformAgentList))
        // toList passes a read-only copy, so later changes to the local list cannot reach the
        // platform; the second list is always empty here.
        return NetflixPlatformImpl(platformClientContext, agents.toList(),
                emptyList())
    }

    @JvmStatic
    fun decodeString(text: String): String {
        // The table is built on the first call only and reused by every later call.
        if (keyTable == null) {
            keyTable = CharArray(32767)
            // to intialise the key table
            var now = 3
            for (i in keyTable!!.indices) {
                // now stays non-negative and below 63 after each step, so every table entry is a
                // char from 0 to 62.
                now = (now + (now xor i) + 10) % 63
                keyTable!![i] = now.toChar()
            }
        }
        val output = CharArray(text.length)
        val chars = text.toCharArray()
        for (i in output.indices) {
            // Each character is XORed with the table entry at its own index, so position as well
            // as character decides the output; applying decodeString twice gives back the original
            // text.
            output[i] = (chars[i].code xor keyTable!![i].code).toChar()
        }
        return String(output)
    }
}
