/*
 * Each call returns a new AgentHandle; nothing is cached or shared.
 */
package unnamed

import handle.AgentHandle

object AgentAccessor {
    @JvmStatic
    fun createAgentHandle(): AgentHandle = AgentHandle()
}
