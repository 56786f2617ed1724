/*
 * Turns a stored SSO token into an access check result. run first suspends on a one-shot store
 * read for the token. If a token came back, it sends the consume request on the user agent's
 * client and folds the returned account data and status into one Status. That Status is then
 * mapped to SUCCESS, LOGIN_REQUIRED or ERROR. The consume request is never sent without a token.
 */
package com.netflix.mediaclient.service.user

import app.agent.AgentRegistry
import app.lifecycle.StatusCodes
import app.player.access.AccessState
import com.netflix.games.player.access.CompositeMetrics as CheckAccessResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.setIsValid as CodedStatus
import com.netflix.mediaclient.service.user.d.createMetrics as SsoConsumeRequest
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Signs the user in with the SSO token another app of the account left in the shared store: the token is
 * consumed on the user agent's client and the returned account data taken over. No token, a cancelled or
 * an unavailable SSO falls back to the regular sign-in; other failures are errors.
 */
class SsoLoginWorkflow(private val userAgent: UserAgentImpl2) :
    CompositeMetrics(userAgent, userAgent.mslAgent, userAgent.clLogger) {

    suspend fun run(): CheckAccessResult {
        // Suspends until the store listener answers; null when the store gave no blob or the blob
        // had no token.
        val ssoToken = readSsoToken()
        val status: Status = if (ssoToken == null) {
            // A missing token gets the no-credentials code so it falls into FALLBACK_CODES below
            // and leads to the regular sign-in instead of an error.
            CodedStatus(StatusCode.SSO_NO_CREDENTIALS)
        } else {
            val result = SsoConsumeRequest(userAgent.context.packageName, ssoToken, userAgent.equals(), diff()).putMetric()
            val accountData = result.accountData
            // With account data, the status becomes what CompositeMetrics(accountData) returns, so
            // a failure while taking the data over also fails the sign-in.
            if (result.status.isSucceeded() && accountData != null) CompositeMetrics(accountData) else result.status
        }
        Log.verbose(TAG, setIsValid() + " SSO sign-in: " + status)
        // Fallback cases report StatusCodes.OK with LOGIN_REQUIRED; only the else branch carries
        // the failing status itself.
        return when {
            status.isSucceeded() ->
                CheckAccessResult(AccessState.SUCCESS, StatusCodes.OK, profileGateReason = ProfileGateReason.ssoTokenSignIn)
            status.statusCode() in FALLBACK_CODES ->
                CheckAccessResult(AccessState.LOGIN_REQUIRED, StatusCodes.OK, status.statusCode().name)
            else -> CheckAccessResult(AccessState.ERROR, status, status.statusCode().name)
        }
    }

    /**
     * Bridges the store's listener into a suspend call: the coroutine stays suspended until
     * onNgpStoreReadDone resumes it, and a second resume would throw IllegalStateException.
     */
    private suspend fun readSsoToken(): String? = suspendCoroutine { continuation ->
        (userAgent.getLocator() as AgentRegistry).storeApi.readSsoStore(
            object : NgpStoreApi.NgpStoreReadListener<NgpStoreApi.NgpSsoStoreBlob?> {
                override fun isResponseValid(blob: NgpStoreApi.NgpSsoStoreBlob?): Boolean = !StringUtils.isBlank(blob?.ssoToken)

                // Resumes run with the blob's token, or with null when the blob is null.
                override fun onNgpStoreReadDone(blob: NgpStoreApi.NgpSsoStoreBlob?) = continuation.resume(blob?.ssoToken)
            })
    }

    private companion object {
        const val TAG = "nf_sso_login"
        /**
         * Codes meaning "sign in normally"; any other failing code yields AccessState.ERROR.
         */
        val FALLBACK_CODES = setOf(StatusCode.SSO_NO_CREDENTIALS, StatusCode.SSO_CANCELLED, StatusCode.SSO_UNAVAILABLE)
    }
}
