package app.agent

import android.os.HandlerThread

/**
 * Where agents find one another and the agents' shared worker thread.
 */
interface AgentLocator {
    fun getWorkerThread(): HandlerThread
}
