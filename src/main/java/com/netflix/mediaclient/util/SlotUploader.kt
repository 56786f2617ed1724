/*
 * Maps a Volley failure to a NetflixStatus that keeps the error's message, with the error itself
 * as its cause.
 */
package com.netflix.mediaclient.util

import com.netflix.android.volley.VolleyError
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError

/** A request's failure as the status its callers are told. */
object SlotUploader {
    @JvmStatic
    fun toNetflixStatus(error: VolleyError): NetflixStatus {
        // A StatusCodeError with a non-null code keeps that code; otherwise a null a field gives
        // NETWORK_ERROR and any other value gives SERVER_ERROR.
        val code = (error as? StatusCodeError)?.statusCode
            ?: if (error.a == null) StatusCode.NETWORK_ERROR else StatusCode.SERVER_ERROR
        val status = NetflixStatus(code)
        status.message = error.message
        status.cause = error
        return status
    }
}
