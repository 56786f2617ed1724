package com.netflix.mediaclient.service

/**
 * Told once whether an agent became ready or failed.
 */
interface AgentReadyListener<T : Agent> {
    fun onReady(agent: T)

    fun onFailed()
}
