package com.netflix.mediaclient.service.msg

import com.netflix.mediaclient.android.app.Status

/** Hears whether the push token was revoked at the back end. */
interface GameInfoListener {
    fun onSuccess()

    fun onFailure(status: Status)
}
