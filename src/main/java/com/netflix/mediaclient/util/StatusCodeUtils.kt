package com.netflix.mediaclient.util

import com.netflix.mediaclient.StatusCode

/** Checks on status codes. */
object StatusCodeUtils {
    private val networkErrors = setOf(
        StatusCode.NETWORK_ERROR, StatusCode.NET_GENERAL_NETWORK_ERROR, StatusCode.NO_CONNECTIVITY,
        StatusCode.NETWORK_UNREACHABLE, StatusCode.UNKNOWN_HOST, StatusCode.SOCKET_TIMEOUT,
        StatusCode.CONNECTION_FAILED,
    )

    /** A code succeeds when its value is zero or more. */
    @JvmStatic
    fun isSuccess(code: StatusCode?): Boolean = code != null && code.value >= 0

    @JvmStatic
    fun isNetworkError(code: StatusCode?): Boolean = code in networkErrors
}

/** The same checks under the name some callers use. */
typealias StatusCodeUtil = StatusCodeUtils
