/*
 * Connects an SSO store read to a NetworkCallback listener. A blob counts as valid only when its
 * ssoToken is non-blank. When the read is done, the label, the milliseconds elapsed since
 * startTimeMs and the blob are logged, and then the blob goes to onRead. The log tag and format
 * are static fields, set once when the companion object initialises.
 */
package app.deviceid

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/**
 * A store callback used for getting sso blob.
 */
internal class SsoStoreCallback(private val startTimeMs: Long, private val label: String?,
                               private val listener: NetworkCallback)
    : NgpStoreApi.NgpStoreReadListener<NgpStoreApi.NgpSsoStoreBlob?> {
    override fun isResponseValid(blob: NgpStoreApi.NgpSsoStoreBlob?): Boolean {
        return !StringUtils.isBlank(blob?.ssoToken)
    }

    override fun onNgpStoreReadDone(blob: NgpStoreApi.NgpSsoStoreBlob?) {
        Log.error(logTag, logFormat, label, System.currentTimeMillis() - startTimeMs, blob)
        listener.onRead(blob)
    }

    companion object {
        private var logTag: String? = null
        private var logFormat: String? = null

        init {
            initLogStrings(false)
        }

        private fun initLogStrings(ignored: Boolean) {
            if (ignored) {
                initLogStrings(false)
            }
            logTag = LocalStrings.decode("")
            logFormat = LocalStrings.decode("")
        }
    }
}
