/*
 * Holds a listener and a BaseAgent and passes the agent to the listener's onReady when execute
 * runs, so a ready notice can be queued or handed on; the companion only initialises a message
 * string.
 */
package app.agent

import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener

private class ReadyNotifyAction(private val listener: AgentReadyListener<Agent>, private val agent: BaseAgent) {
    fun execute() {
        listener.onReady(agent)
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
