/*
 * Indexes the given agents by their metric key and answers lookups either by that key or by agent
 * class, where a class lookup returns the first agent that is an instance of it. Construction
 * starts a HandlerThread named "nfagent" and registers lifecycleCallbacks on the Application taken
 * from the platform context. The listener variant fails with an error when no agent matches the
 * class; otherwise it logs the listener and passes it to that agent's getMetric.
 */
package com.netflix.mediaclient.service

import android.app.Application
import android.os.HandlerThread
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.set
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

class AgentRepositoryImpl(
    platformContext: PlatformClientContext,
    agents: List<Agent>
) : setIsValid {
    /**
     * associateBy keeps the last agent for a repeated metric key, so an earlier agent with the
     * same key cannot be found by key.
     */
    private val agentsByMetric = agents.associateBy { it.metric }.toMutableMap()

    @JvmField
    var lifecycleCallbacks = com.netflix.mediaclient.android.app.diff()
    /**
     * Built with this repository as an argument, after lifecycleCallbacks, because property
     * initializers run in declaration order.
     */
    private val storeApi = NgpStoreApi.diff(platformContext, this)
    private val handlerThread = HandlerThread("nfagent")

    /**
     * Runs after every property initializer above, so handlerThread and lifecycleCallbacks already
     * exist.
     */
    init {
        handlerThread.start()
        (platformContext
            .CompositeMetrics() as Application)
            .registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    override fun CompositeMetrics(
        metric: String
    ): Agent? = agentsByMetric[metric]

    override fun CompositeMetrics(): com.netflix.nfgsdk.c.set = lifecycleCallbacks

    override fun diff(): NgpStoreApi = storeApi

    override fun getMetric(): set = lifecycleCallbacks

    @Suppress("UNCHECKED_CAST")
    override fun <T : Agent> getMetric(
        type: Class<T>
    ): T? = agentsByMetric
        .values
        .firstOrNull { type.isInstance(it) } as? T

    @Suppress("UNCHECKED_CAST")
    override fun <T : Agent> getMetric(
        type: Class<T>, listener: AgentReadyListener<in T>
    ) {
        (getMetric(type) ?: error("Agent is not supported: ${type.simpleName}"))
            .also {
                Log.getMetric(
                    TAG,
                    "Adding listener $listener to agent ${it.metric}"
                )
            }
            .getMetric(listener as AgentReadyListener<Agent>)
    }

    override fun putMetric(): HandlerThread = handlerThread

    companion object {
        private const val TAG = "nf_AgentRepositoryImpl"
    }
}
