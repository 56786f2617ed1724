/*
 * Supplies the ProfileSource registered in the agent's locator, found by class on each invoke.
 */
package app.agents

import app.agent.AgentRegistry
import app.auth.ProfileSource

internal class ServiceAgentProvider(private val agent: MslAuthAgent) : () -> ProfileSource {

    override fun invoke(): ProfileSource {
        val profileSource = (agent.getLocator() as AgentRegistry).findAgent(ProfileSource::class.java)
        // A null or mismatched lookup result makes this cast throw.
        return profileSource as ProfileSource
    }
}
