/*
 * Handles the result of a password login attempt for a LoginWorkflow and reports one final status
 * to a FetchCurrentProfileContinuation. A successful response is passed to the workflow for
 * processing. Only a non-negative processed status counts as signed in, and that case logs
 * SignInSucceeded, sets a boolean preference and reports the default status. Other outcomes log
 * SignInFailed and pass on the failing status. The exception is a failed attempt with canRetry
 * set, which starts one more login with false as the last argument.
 */
package com.netflix.mediaclient.service.user

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.SignInFailed
import com.netflix.cl.model.event.discrete.game.SignInSucceeded
import com.netflix.cl.model.game.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.util.PrefsHelper
import com.netflix.mediaclient.service.user.LoginCallbackBase
import app.lifecycle.StatusCodes

class PasswordLoginCallback(
    private val workflow: LoginWorkflow,
    private val listener: FetchCurrentProfileContinuation,
    val canRetry: Boolean,
    private val loginParams: LoginParams) : LoginCallbackBase() {
    companion object {
        var failureMessage: String = ""
        var passwordSuccessMessage: String = ""
        var successMessage = ""
        var retryFailedMessage: String = ""
        var retryMessage: String = ""
        var errorMessagePrefix: String = ""
        var logTag: String = ""
        var prefKey: String = ""

        init {
            initStrings(false)
        }

        fun initStrings(reset: Boolean) {
            if (reset) {
                initStrings(false)
            }
            prefKey = StringDecoder.decode("")
            retryMessage = StringDecoder.decode("")
            errorMessagePrefix = StringDecoder.decode("")
            successMessage = StringDecoder.decode("")
            logTag = StringDecoder.decode("")
            failureMessage = StringDecoder.decode("")
            retryFailedMessage = StringDecoder.decode("")
            passwordSuccessMessage = StringDecoder.decode("")
        }
    }


    override fun onLoginResult(accountData: AccountData?, status: Status) {
        if (status.isSuccess && accountData != null) {
            val processStatus = workflow.processAccountData(accountData)
            // A negative processed code counts as failure even though the server call succeeded.
            // For example, a value of -1 takes the else branch, while 0 counts as success.
            if (processStatus.statusCode.value >= 0) {
                Log.debug(logTag, workflow.logTag + successMessage)
                Log.debug(logTag, StringBuilder(workflow.logTag).append(passwordSuccessMessage).toString())
                Logger.logEvent(SignInSucceeded(AuthType.password))
                val serviceMgr = workflow.serviceManager.context
                PrefsHelper.putBoolean(serviceMgr, prefKey, true)

                // The listener receives the default status here, not processStatus.
                val status = StatusCodes.defaultStatus
                listener.onPasswordLoginComplete(status)
            } else {
                Log.error(logTag, workflow.logTag + retryFailedMessage)
                Log.debug(logTag, StringBuilder(workflow.logTag).append(failureMessage).append(status).toString())
                Logger.logEvent(SignInFailed(AuthType.password))
                listener.onPasswordLoginComplete(processStatus)
            }
        } else {
            // Reached either on a failed status or on a success that carries no account data.
            if (canRetry) {
                Log.debug(logTag, retryMessage)
                // The retry reuses the same params and listener. This callback reports nothing
                // itself on this path.
                workflow.login(loginParams, listener, false)
            } else {
                Log.error(logTag, StringBuilder(errorMessagePrefix).append(status.statusCode).toString())
                Log.debug(logTag, StringBuilder(workflow.logTag).append(failureMessage).append(status).toString())
                Logger.logEvent(SignInFailed(AuthType.password))
                listener.onPasswordLoginComplete(status)
            }
        }
    }
}
