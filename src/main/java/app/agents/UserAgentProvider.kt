/*
 * Fetches the user agent from the agent's locator, read as an AgentRegistry, on each call.
 */
package app.agents

import app.agent.AgentRegistry
import com.netflix.mediaclient.service.user.UserAgent

internal class UserAgentProvider(private val agent: MslAuthAgent) : () -> UserAgent {

    override fun invoke(): UserAgent {
        val registry = agent.getLocator() as AgentRegistry
        // The lookup uses the shared key below, not the class, and may give null.
        val found = registry.agents[userKey]
        // A missing or mismatched entry makes this cast throw.
        return found as UserAgent
    }

    companion object {
        // Registry key of the user agent.
        private val userKey = StringDecoder.decode("")
    }
}
