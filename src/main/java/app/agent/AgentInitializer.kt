package app.agent

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent

/**
 * Told the status an agent reached at the end of its initialisation.
 */
interface AgentInitializer {
    fun onAgentStatus(agent: Agent, res: Status)
}
