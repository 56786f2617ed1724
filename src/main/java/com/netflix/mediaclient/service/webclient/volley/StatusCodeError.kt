/*
 * Carries a StatusCode inside a VolleyError. The three constructors differ only in passing
 * nothing, a cause or a message on to VolleyError, and each sets statusCode.
 */
package com.netflix.mediaclient.service.webclient.volley

import com.netflix.android.volley.VolleyError
import com.netflix.mediaclient.StatusCode

/** A request's failure as the status code the SDK reports. */
class StatusCodeError : VolleyError {
    val statusCode: StatusCode

    constructor(statusCode: StatusCode) : super() {
        this.statusCode = statusCode
    }

    constructor(statusCode: StatusCode, cause: Throwable?) : super(cause) {
        this.statusCode = statusCode
    }

    constructor(statusCode: StatusCode, message: String?) : super(message) {
        this.statusCode = statusCode
    }
}
