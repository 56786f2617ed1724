/*
 * Holds an AgentReadyListener and calls its onFailed when execute runs, so a failure notice can be
 * passed around as an object; the companion only initialises a message string.
 */
package app.agent

import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener

private class FailedNotifyAction(private val listener: AgentReadyListener<Agent>) {
    fun execute() {
        listener.onFailed()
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
