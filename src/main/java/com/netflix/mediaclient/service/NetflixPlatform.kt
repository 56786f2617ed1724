package com.netflix.mediaclient.service

import app.agent.AgentLocator
import app.agent.PlatformListener

/**
 * The running platform: its agents and the readiness of the whole.
 */
interface NetflixPlatform {
    fun start()

    fun addListener(listener: PlatformListener)

    fun removeListener(listener: PlatformListener): Boolean

    fun agentLocator(): AgentLocator

    fun isReady(): Boolean
}
