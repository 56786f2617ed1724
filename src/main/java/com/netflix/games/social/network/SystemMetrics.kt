/*
 * Turns outcomes into NetflixResult values. One set overload wraps a string as a
 * SocialOperationResult success, and the other wraps a numeric code and an optional message as an
 * error. A nested object keeps a fixed table of error names for codes 8000 to 8010.
 */
package com.netflix.games.social.network

import com.netflix.games.NetflixResult

class SystemMetrics {
    companion object putMetric {
        @JvmStatic
        fun set(data: String): NetflixResult<SocialOperationResult> {
            return NetflixResult.withData(SocialOperationResult(data))
        }

        @JvmStatic
        fun set(errorCode: Int, errorMessage: String?): NetflixResult<SocialOperationResult> {
            return NetflixResult.withError(errorCode, errorMessage)
        }
    }

    object set {
        // Error names keyed by their numeric code
        object ErrorCodes {
            private val namesByCode: Map<Int, String> = mapOf(
                8000 to "BRIDGE_INITIALIZATION_ERROR",
                8001 to "BRIDGE_UNRECOVERABLE_ERROR",
                8002 to "LOAD_VIEW_EXCEPTION",
                8003 to "LOAD_VIEW_TIMEOUT",
                8004 to "SETUP_ERROR_AUTO_LOGIN",
                8005 to "SETUP_ERROR_GENERIC",
                8006 to "SETUP_ERROR_NETWORK",
                8007 to "SETUP_ERROR_TIMEOUT",
                8008 to "WEBVIEW_CLIENT_HTTP_ERROR",
                8009 to "WEBVIEW_CLIENT_SSL_ERROR",
                8010 to "WEBVIEW_CLIENT_ERROR_RECEIVED",
            )

            @JvmField
            val putMetric = 8

            /**
             * Hands out the same read-only map on every call, so looking up a code outside 8000 to
             * 8010 yields null.
             */
            fun putMetric(): Map<Int, String> = namesByCode
        }
    }
}
