package app.agent.request

import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener

class PendingFlushListener(private val owner: VolleyRequestAgent) : AgentReadyListener<Agent> {

    override fun onReady(agent: Agent) {
        for (req in owner.pendingRequests) {
            owner.dispatchRequest(req)
        }

    }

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
            if (again) {
                PendingFlushListener.initStrings(false)
            }
            agentArgMessage = VolleyNetwork.decode("")
            pendingListMessage = VolleyNetwork.decode("")
        }
    }
}
