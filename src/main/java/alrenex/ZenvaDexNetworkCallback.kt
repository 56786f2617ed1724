/*
 * When a network becomes available, uploads every waiting slot of the current profile on the
 * manager's coroutine scope. A single SlotUploader is used for all slots of one callback.
 */
package alrenex

import android.net.ConnectivityManager
import android.net.Network
import android.os.SystemClock
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.launch

/** Once the network is back, sends the current profile's slots that were written while offline. */
class ZenvaDexNetworkCallback(
    private val manager: ZenvaDexManager,
    private val userAgent: UserAgent
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        // Without a current profile there is nothing to send, so the callback returns.
        val profileGuid = userAgent.currentProfileGuid ?: return
        // elapsedRealtime counts from boot, so lastRefreshMillis is unaffected by wall-clock
        // changes.
        manager.lastRefreshMillis = SystemClock.elapsedRealtime()
        // The uploads run in the manager's scope, so the callback itself returns at once.
        manager.coroutineScope.launch {
            val uploader = SlotUploader(profileGuid, userAgent, manager.context, manager.session, manager.logSink)
            // distinct() sends each slot once, even if hasSlot lists it more than once. upload
            // returns null for a slot with no waiting row.
            for (slotId in manager.session.hasSlot(profileGuid).distinct()) {
                try {
                    uploader.upload(slotId)
                } catch (e: Exception) {
                    manager.logError(slotId, ZenvaDexHelper.toSyncStatus(e), e)
                }
            }
        }
    }
}
