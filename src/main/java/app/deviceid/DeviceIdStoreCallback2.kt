/*
 * Connects a device ID store read to an AchievementStatus3 listener: a blob counts as valid only
 * when its deviceIdToken is non-blank, and the blob given to onNgpStoreReadDone, null included,
 * goes straight to onRead.
 */
package app.deviceid

import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/**
 * A store callback used for getting device Id blob.
 *
 */
internal class DeviceIdStoreCallback2(
    private val listener: AchievementStatus3,
) : NgpStoreApi.NgpStoreReadListener<NgpStoreApi.NgpDeviceIdStoreBlob> {
    override fun isResponseValid(blob: NgpStoreApi.NgpDeviceIdStoreBlob?): Boolean {
        return !StringUtils.isBlank(blob?.deviceIdToken)
    }

    override fun onNgpStoreReadDone(blob: NgpStoreApi.NgpDeviceIdStoreBlob?) {
        listener.onRead(blob)
    }
}
