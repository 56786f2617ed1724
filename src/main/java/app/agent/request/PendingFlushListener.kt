/*
 * Holds back MSL requests until the access checker is ready, then sends them. onReady takes every
 * saved request out of the owner's pendingRequests list and hands each one back to the owner's
 * dispatchRequest. onFailed drops the list without sending anything. Loading the class fills two
 * message strings through initStrings.
 */
package app.agent.request

import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener

class PendingFlushListener(private val owner: VolleyRequestAgent) : AgentReadyListener<Agent> {

    override fun onReady(agent: Agent) {
        // Taken out of the list under its lock, so each saved request is sent once.
        val saved = synchronized(owner.pendingRequests) {
            val copy = ArrayList(owner.pendingRequests)
            owner.pendingRequests.clear()
            copy
        }
        // The requests are sent from the copy after the lock is released, so the list can take new
        // requests while this loop runs.
        for (req in saved) {
            owner.dispatchRequest(req)
        }

    }

    /**
     * Requests held when the checker fails are discarded, and their senders are not told.
     */
    override fun onFailed() {
        run {
            val t = owner.pendingRequests
            synchronized(t) {
                owner.pendingRequests.clear()
            }
        }
    }

    companion object {
        private lateinit var agentArgMessage: String
        private lateinit var pendingListMessage: String

        init {
            PendingFlushListener.initStrings(false)
        }

        @JvmStatic
        fun initStrings(again: Boolean) {
            // With again set to true, the false path runs first and then the two fields are
            // assigned a second time.
            if (again) {
                PendingFlushListener.initStrings(false)
            }
            agentArgMessage = VolleyNetwork.decode("")
            pendingListMessage = VolleyNetwork.decode("")
        }
    }
}
