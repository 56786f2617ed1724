package com.netflix.mediaclient.service.user

import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

/**
 * Notifies all registered listeners of the handle from [handleResult] with [UserStatusListener.onHandleChanged].
 */
fun UserAgentImpl2.notifyHandleChanged(handleResult: SetHandleRequest.Result) {
    // Every listener gets the same value, and it may be null: a missing handle is passed on as a
    // null handle.
    this.snapshot.forEach { listener ->
        listener.onHandleChanged(handleResult.handle?.fullHandle)
    }
}
