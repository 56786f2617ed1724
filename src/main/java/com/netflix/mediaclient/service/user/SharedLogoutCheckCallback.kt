package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.PrefsHelper
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlin.coroutines.Continuation

/**
 * Resumes [continuation] with true when another app's shared sign-out time is
 * newer than the locally stored one; the current time is then stored locally.
 */
public class SharedLogoutCheckCallback(
    private val userAgent: UserAgentImpl2,
    private val continuation: Continuation<Boolean>
) : NgpStoreApi.NgpStoreReadListener<NgpStoreApi.LogoutStoreBlob> {
    override fun onNgpStoreReadDone(response: NgpStoreApi.LogoutStoreBlob?) {
        val context = userAgent.context
        val lastSignOutTimeLong = PrefsHelper.getLong2(context, lastSignOutTimeKey, 0L)
        Log.infoFormat(
            sharedLogoutTag,
            readDoneMessage,
            context.packageName,
            response,
            lastSignOutTimeLong
        )

        // SDK response can be null; guard before accessing properties
        var shouldSignOut = false

        if (response != null && response.sharedSignOutTime > 0L && lastSignOutTimeLong < response.sharedSignOutTime) {
            Log.infoFormat(sharedLogoutTag, sharedSignOutMessage, context.packageName)
            shouldSignOut = true

            // update shared sign out time to current time
            val currentTime = System.currentTimeMillis()

            // Save last logout time
            PrefsHelper.putLong(context, lastSignOutTimeKey, currentTime)
            PrefsHelper.commitAsync(context)
        } else {
            Log.info(logTag, "${userAgent.context.packageName}$noSharedSignOutSuffix")
        }
        continuation.resumeWith(Result.success(shouldSignOut))
    }

    override fun isResponseValid(response: NgpStoreApi.LogoutStoreBlob?): Boolean {
        return response != null && userAgent.context.packageName != response.writer
    }

    private companion object {
        private val sharedLogoutTag: String = EncodedStrings.decode("")
        private val logTag: String = EncodedStrings.decode("")
        private val readDoneMessage: String = EncodedStrings.decode("")
        private val sharedSignOutMessage: String = EncodedStrings.decode("")
        private val lastSignOutTimeKey: String = AccountSettings.value("shared-sign-out.last-time-key")
        private val noSharedSignOutSuffix: String = EncodedStrings.decode("")
    }
}
