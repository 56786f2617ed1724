package com.netflix.mediaclient.service.msg

import com.netflix.mediaclient.android.app.Status

/** Hears whether the push token reached the back end. */
interface ClientInfoListener {
    fun onSuccess()

    fun onFailure(status: Status)
}
