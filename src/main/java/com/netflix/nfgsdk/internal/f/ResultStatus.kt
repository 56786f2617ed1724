/*
 * Outcome codes a token request reports: success, internal failure, network failure or server
 * failure.
 */
package com.netflix.nfgsdk.internal.f

enum class ResultStatus {
    Ok,
    Unknown, // internal error
    NetworkError,
    ServerInternalError,
    ServerUnavailableError
}
