/*
 * Holds the values captured by notifyProfileChange and delivers them. invoke first tells each
 * listener of the agent host whether the status was a success, then reports the full result to the
 * optional callback.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status

/**
 * プロフィール切り替えを通知する処理。
 */
internal class ProfileChangeNotifyLambda {
    private val userScope: BaseUserScope
    private val status: Status
    private val callback: UserAgentCallback?
    private val profileGuid: String?
    private val profileName: String?
    private val message: String?

    constructor(
        userScope: BaseUserScope,
        status: Status,
        callback: UserAgentCallback?,
        profileGuid: String?,
        profileName: String?,
        message: String?
    ) {
        this.userScope = userScope
        this.status = status
        this.callback = callback
        this.profileGuid = profileGuid
        this.profileName = profileName
        this.message = message
    }

    /**
     * Runs on the main dispatcher when called from notifyProfileChange. Returns null when no
     * callback was given.
     */
    fun invoke(): Unit? {
        for (listener in userScope.agentHost.listeners) {
            // Listeners get only a boolean: an error status yields false, any other status yields
            // true.
            listener.onProfileChange(!status.isError())
        }
        return callback?.onProfileChangeComplete(status, profileGuid, profileName, message)
    }
}
