/*
 * Adds a listener to the agent's pendingListeners. If the agent is already ready, it calls onReady
 * at once and removes the listener again. All of this runs while holding the set's lock, so other
 * code that synchronizes on the same set cannot run between the ready check and the notification.
 */
package app.agent

import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener

private class ListenerRegistrar(private val agent: BaseAgent, private val listener: AgentReadyListener<Agent>) {
    fun execute() {
        val pending = agent.pendingListeners
        synchronized(pending) {
            // Notify at once if the agent is already ready, otherwise keep the listener pending
            if (pending.add(listener) && agent.isReady()) {
                // onReady runs while the lock is still held.
                listener.onReady(agent)
                pending.remove(listener)
            }
        }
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
