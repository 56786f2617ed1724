/*
 * Base coroutine scope for profile switching. Subclasses start the switch in switchProfile, and
 * notifyProfileChange reports the result: it reads the current profile from the session state,
 * logs the status, then moves to the main dispatcher to run ProfileChangeNotifyLambda. That lambda
 * informs the host's listeners and the caller's callback. Work runs on Dispatchers.IO unless
 * another context is passed in.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BaseUserScope(
    val agentHost: UserAgentImpl2,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : CoroutineScope {
    /**
     * Read once when the object is built, so this keeps the object that agentHost.sessionState
     * held at that time.
     */
    val userState : UserAgentImpl = agentHost.sessionState

    abstract fun switchProfile(profileGuid: String?, profileValue: String?, callback: UserAgentCallback?)

    /**
     * プロフィール切り替えを通知するための処理。
     */
    suspend fun notifyProfileChange(
        status: Status,
        callback: UserAgentCallback?,
        message: String?
    ): Any? {
        // The guid and name are read before the thread switch, so the notification reports
        // whichever profile is current at this point.
        val profileGuid = userState.currentProfile?.profileGuid
        val profileName = userState.currentProfile?.profileName

        val msg = c_2.Qii("") +
                "$status" +
                c_2.Qii("") +
                profileName

        Log.debug(
            c_2.Qii(""),
            msg
        )

        // メインスレッドで通知する
        return withContext(Dispatchers.Main) {
            // Returns what the lambda returns: null when callback is null, otherwise Unit.
            ProfileChangeNotifyLambda(this@BaseUserScope, status, callback, profileGuid, profileName, message).invoke()
        }
    }
}
