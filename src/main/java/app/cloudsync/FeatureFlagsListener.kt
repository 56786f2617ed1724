/*
 * Receives feature-flag blobs read from the NGP store. It keeps the flags on the manager and then
 * asks the manager to re-apply them for the current profile, if there is one. A missing blob or
 * missing flags leave the manager unchanged.
 */
package app.cloudsync

import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/**
 * Stores the profile feature flags on the manager and re-applies them to the current profile.
 */
class FeatureFlagsListener(private val datasource: AutoHandleManager) : NgpStoreApi.NgpStoreReadListener<NgpStoreApi.FeatureFlagsBlob> {

    /**
     * Any non-null blob counts as valid, even one whose flags are null; onNgpStoreReadDone drops
     * that case at 166.
     */
    override fun isResponseValid(blob: NgpStoreApi.FeatureFlagsBlob?): Boolean = blob != null

    override fun onNgpStoreReadDone(featureFlagsBlob: NgpStoreApi.FeatureFlagsBlob?) {
        Log.debug(logTag, "${blobPrefix}$featureFlagsBlob")
        if (featureFlagsBlob == null) return
        val flags = featureFlagsBlob.flags ?: return
        // The flags are saved before the profile check, so they are kept even when no current
        // profile GUID exists and no update runs.
        datasource.profileFlags = flags

        val currentProfile = datasource.userAgent.currentProfileGuid ?: return
        // Only the current profile is updated here; other profiles pick up the saved flags only
        // through later calls elsewhere.
        datasource.updateProfileFlags(currentProfile, false)
    }

    companion object {
        lateinit var logTag: String
        lateinit var repositoryMissingMessage: String
        lateinit var blobPrefix: String
        lateinit var flagsNotNullMessage: String

        init {
            initStrings()
        }

        fun initStrings(force: Boolean = false) {
            if (force) initStrings()
            logTag = AutoHandleManager.xorText("")
            repositoryMissingMessage = AutoHandleManager.xorText("")
            blobPrefix = AutoHandleManager.xorText("")
            flagsNotNullMessage = AutoHandleManager.xorText("")
        }
    }
}
