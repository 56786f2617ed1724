/*
 * Turns connectivity callbacks into achievement sync work, sharing the continuation's state holder
 * with it.
 */
package app.achievements

import android.net.ConnectivityManager
import android.net.Network
import app.achievements.state.SyncState
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Syncs the achievements when a network comes up; marks them disconnected when it goes. */
class NetworkCallback(
    private val continuation: InitializeContinuation,
    private val agent: UserAgent,
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        // A new IO scope per callback runs the refresh off the connectivity thread; the scope is
        // not kept, so each available network starts its own refresh.
        CoroutineScope(Dispatchers.IO).launch { continuation.refreshState(agent) }
    }

    override fun onLost(network: Network) {
        continuation.stateHolder.state = SyncState.DISCONNECTED
    }
}
