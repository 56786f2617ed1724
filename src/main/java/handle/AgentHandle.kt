package handle

import com.netflix.mediaclient.service.NetflixPlatformProvider

/** A screen's way to the running platform's agents; null while the platform or the agent is not there. */
class AgentHandle {
    fun <T> findAgent(agentClass: Class<T>): T? = NetflixPlatformProvider.netflixPlatform?.agentManager?.findAgent(agentClass)
}
