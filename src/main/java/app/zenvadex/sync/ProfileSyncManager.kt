package app.zenvadex.sync

import app.zenvadex.db.RemoteSync
import app.zenvadex.db.RequestQueue2
import app.zenvadex.db.action
import app.zenvadex.db.category
import app.zenvadex.db.kind
import app.zenvadex.db.label
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * ProfileSyncManager
 *
 * Uploads local entries that are missing on the remote store when the local side holds more entries.
 */
class ProfileSyncManager(@JvmField val repository: ZenvaDexSource) {

    @JvmField
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Starts a sync for the given profile if a current profile is set and activated;
     * otherwise only logs the request.
     */
    fun onProfileChanged(profileId: String) {
        // Requires a current, activated profile
        if (userAgent.currentProfileGuid == null || !userAgent.isCurrentProfileActivated) {
            // No active profile: skip sync
            Log.debug(TextUtil.textOf(""), "${TextUtil.textOf("")}$profileId${TextUtil.textOf("")}")
            return
        }
        scope.launch {
            val localCount = countSource.count()
            val remoteCount = store.remoteCount()
            Log.debug(TextUtil.textOf(""), "${TextUtil.textOf("")}$profileId${TextUtil.textOf("")}$localCount${TextUtil.textOf("")}$remoteCount")
            // Only upload when the local side has more entries than the remote
            if (localCount > remoteCount) {
                val localItems = countSource.pendingItems()
                for (bookmark in localItems) {
                    val remote = store.find(bookmark.label)
                    if (remote == null) {
                        // Not present remotely: store it from the local entry, by kind
                        when (bookmark.kind) {
                            0 -> {
                                store.send(bookmark.label, ClickEventLogger(bookmark.category, bookmark.action, bookmark.label))
                            }
                            2 -> store.send(bookmark.label, ViewEventLogger(bookmark.category, bookmark.action, bookmark.label))
                            1 -> store.send(bookmark.label, SessionEventLogger(bookmark.category, bookmark.action, bookmark.label))
                            3 -> store.send(bookmark.label, ImpressionEventLogger(bookmark.category, bookmark.action, bookmark.label))
                            4 -> store.send(bookmark.label, ImpressionEventLogger(bookmark.category, bookmark.action, bookmark.label))
                            5 -> {
                                throw IllegalStateException("${TextUtil.textOf("")}${bookmark.category}${TextUtil.textOf("")}${bookmark.action}${TextUtil.textOf("")}${bookmark.label}")
                            }
                        }
                        // Sync the slot in a separate coroutine
                        scope.launch {
                            (repository as ZenvaDexSync).syncSlot(bookmark.category, bookmark.action)
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val BookmarkPull = 0
    }

    lateinit var store: RemoteSync
    lateinit var userAgent: UserAgent
    lateinit var countSource: RequestQueue2
}
