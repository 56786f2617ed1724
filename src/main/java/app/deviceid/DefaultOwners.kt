package app.deviceid

import com.netflix.nfgsdk.internal.PlatformClientContext
import java.net.URL

/**
 * Where the transport's requests go. The address is a setting (system property [ENDPOINT_PROPERTY]);
 * unset, it is the back-end stand-in on this machine's loopback.
 */
class DefaultOwners(val context: PlatformClientContext) {
    val endpoint: String = System.getProperty(ENDPOINT_PROPERTY) ?: DEFAULT_ENDPOINT

    fun getUrl(): URL = URL(endpoint)

    /** The address of the back end's client-logging path (setting [LOG_ENDPOINT_PROPERTY]; else beside the endpoint). */
    fun readValue(key: String): String = System.getProperty(LOG_ENDPOINT_PROPERTY) ?: URL(getUrl(), "log").toString()

    companion object {
        const val ENDPOINT_PROPERTY = "sdk.transport.endpoint"
        const val LOG_ENDPOINT_PROPERTY = "sdk.transport.log.endpoint"
        const val DEFAULT_ENDPOINT = "http://127.0.0.1:8480/graphql"
    }
}
