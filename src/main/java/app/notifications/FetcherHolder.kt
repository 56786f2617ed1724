package app.notifications

import app.agent.BaseAgent
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener

/**
 * Waits for the agent it is added to and hands [onRepository] that agent's GraphQL client once it is
 * ready; a failed agent hands nothing.
 */
internal class FetcherHolder<T>(private val onRepository: (T) -> Unit) : AgentReadyListener<Agent> {
    @Suppress("UNCHECKED_CAST")
    override fun onReady(agent: Agent) {
        onRepository((agent as BaseAgent).getGraphQLRepository() as T)
    }

    override fun onFailed() {}
}
