/*
 * Looks up the ServiceAgent registered in the agent's locator, read as an AgentRegistry, and
 * returns it, or null.
 */
package app.agents

import app.agent.AgentRegistry
import app.telemetry.ServiceAgent

internal class ConfigAgentProvider(private val agent: MslAuthAgent) : () -> ServiceAgent? {

    override fun invoke(): ServiceAgent?
        = (agent.getLocator() as AgentRegistry).findAgent(ServiceAgent::class.java) as ServiceAgent?
}
