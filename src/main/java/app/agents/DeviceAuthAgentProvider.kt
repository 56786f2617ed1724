/*
 * Fetches the device auth agent from the agent's locator, read as an AgentRegistry, on each call.
 */
package app.agents

import app.agent.AgentRegistry
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent

// Registry key of the device auth agent.
private val deviceAuthKey = StringDecoder.decode("")
internal class DeviceAuthAgentProvider(private val agent: MslAuthAgent) : () -> DeviceAuthAgent {

    override fun invoke(): DeviceAuthAgent {
        val registry = agent.getLocator() as AgentRegistry
        // The lookup is by a fixed key, not by class, and may give null.
        val found = registry.agents[deviceAuthKey]
        // A missing or mismatched entry makes this cast throw.
        return found as DeviceAuthAgent
    }

}
