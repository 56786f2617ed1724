package app.deviceid

import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/** Told the device id blob read from the shared store (null when it holds no token). */
internal interface AchievementStatus3 {
    fun onRead(blob: NgpStoreApi.NgpDeviceIdStoreBlob?)
}
