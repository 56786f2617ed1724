/*
 * Holds an agent, a status and the AgentInitializer to tell, so that onAgentStatus(agent, status)
 * can be delivered later by one execute call; the companion only sets a message string when the
 * class loads.
 */
package app.agent

import com.netflix.mediaclient.android.app.Status

private class StatusUpdateAction(
    private val notifier: AgentInitializer,
    private val agent: BaseAgent,
    private val status: Status
) {
    fun execute() {
        notifier.onAgentStatus(agent, status)
    }

    companion object {
        init {
            initStrings(false)
        }

        internal lateinit var illegalStateMessage: String
        private fun initStrings(isFirstCallSinceStartup: Boolean) {
            if (isFirstCallSinceStartup) {
                initStrings(false)
            }
            illegalStateMessage = decodeString("")
        }
    }
}
