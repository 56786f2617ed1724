package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status

/**
 * Told when a password login is complete, with its status.
 */
interface FetchCurrentProfileContinuation {
    fun onPasswordLoginComplete(res: Status)
}
