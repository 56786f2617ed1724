/*
 * Holds the process-wide platform instance and the entry points other code uses to reach it.
 * createPlatform always replaces the instance, while getOrCreateNetflixPlatform builds one only
 * when none exists. Session-id and agent-ready lookups go through the platform's agent registry.
 * When no platform exists yet, they return null or call the listener's onFailed.
 */
package com.netflix.mediaclient.service

import app.auth.GameSessionController
import app.auth.ProfileSource
import com.netflix.cl.model.game.GameSdkType
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.PlatformClientContext

object NetflixPlatformProvider {

    const val stable: Int = 8
    /**
     * Null until createPlatform runs; it is written under the object's lock but read without it by
     * the getters.
     */
    private var platform: NetflixPlatformImpl? = null

    /** The kind of game SDK the events name: this app calls the Android SDK directly. */
    @get:JvmName("gameSdkTypeValue")
    val gameSdkType: GameSdkType = GameSdkType.android

    val gamePlaySessionId: String?
        @JvmName("gamePlaySessionIdValue") get() = getGamePlaySessionId()

    val netflixPlatform: NetflixPlatformImpl?
        @JvmName("netflixPlatformValue") get() = platform

    fun getGameSdkType(): GameSdkType = gameSdkType

    /**
     * Overwrites any existing platform; the factory's result must be a NetflixPlatformImpl, or the
     * cast throws after the field has already been assigned.
     */
    @Synchronized
    fun createPlatform(clientContext: PlatformClientContext): NetflixPlatformImpl {
        val platformImpl = NetflixPlatformFactory.createNetflixPlatform(clientContext)
        platform = platformImpl
        return platformImpl as NetflixPlatformImpl
    }

    /**
     * Null when there is no platform or no ProfileSource agent; an agent that is found must also
     * be a GameSessionController, or the cast throws.
     */
    fun getGamePlaySessionId(): String? {
        return (platform?.agentManager
            ?.findAgent(ProfileSource::class.java) as GameSessionController?)
            ?.getSessionId()
    }

    fun getNetflixPlatform(): NetflixPlatformImpl? {
        return platform
    }

    /**
     * The lock makes check-then-create atomic with respect to the other synchronized methods.
     */
    @Synchronized
    fun getOrCreateNetflixPlatform(clientContext: PlatformClientContext): NetflixPlatform {
        return platform ?: createPlatform(clientContext)
    }

    /**
     * With a platform, a missing agent throws IllegalStateException naming the class; otherwise
     * the listener is attached to that agent. Without a platform, onFailed is called at once and
     * the listener is not kept.
     */
    @Synchronized
    fun <T : Agent> registerAgentReadyListener(agentClass: Class<T>, listener: AgentReadyListener<T>) {
        val impl = platform
        if (impl != null) {
            val agent = impl.agentManager.findAgent(agentClass)
                ?: throw IllegalStateException(
                    NetflixPlatformFactory.decodeString("") +
                        agentClass.simpleName)
            Log.debug(
                NetflixPlatformFactory.decodeString(""),
                NetflixPlatformFactory.decodeString("") +
                    listener +
                    NetflixPlatformFactory.decodeString("") +
                    agent.agentName
            )
            @Suppress("UNCHECKED_CAST")
            agent.addListener(listener as AgentReadyListener<Agent>)
            return
        }
        listener.onFailed()
    }
}
