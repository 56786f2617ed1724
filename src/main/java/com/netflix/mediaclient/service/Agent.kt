package com.netflix.mediaclient.service

import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * A unit of the platform that initialises once the agents it depends on are ready.
 */
interface Agent {
    val agentName: String
    val clientContext: PlatformClientContext
    val dependencies: List<String>

    /** Marks the named dependency ready; true once all of them are. */
    fun addDependencyResolved(s: String): Boolean

    fun addListener(listener: AgentReadyListener<Agent>)

    fun isInitCalled(): Boolean

    fun isReady(): Boolean
}
