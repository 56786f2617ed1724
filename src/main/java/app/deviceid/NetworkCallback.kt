package app.deviceid

import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/** Told the SSO blob read from the shared store (null when it holds no token). */
internal fun interface NetworkCallback {
    fun onRead(blob: NgpStoreApi.NgpSsoStoreBlob?)
}
