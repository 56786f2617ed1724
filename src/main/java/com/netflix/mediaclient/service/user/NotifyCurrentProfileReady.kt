package com.netflix.mediaclient.service.user

/**
 * Notifies all registered listeners with [UserStatusListener.onCurrentProfileReadyToUse].
 */
fun UserAgentImpl2.notifyCurrentProfileReady() {
    // Takes no argument, so listeners must read the profile state themselves.
    this.snapshot.forEach { listener ->
        listener.onCurrentProfileReadyToUse()
    }
}
