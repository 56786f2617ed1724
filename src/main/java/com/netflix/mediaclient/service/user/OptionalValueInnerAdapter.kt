/*
 * Signs a user in with an SSO token, which is either passed in or read from the NGP store. The
 * token goes to a SignInHandler, and the account data it returns goes through the inherited
 * processAccountData. The outcome is reported to the login tracker or as an analytics event, and a
 * preference flag is set on success. signInWithStoredSso first reads the token through a callback
 * and then calls signInWithSsoToken, so both paths share the same success and failure handling.
 */
package com.netflix.mediaclient.service.user

import app.agent.BaseAgent
import android.os.Handler
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignInSucceeded
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.PrefsHelper
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import graphql.client.GraphQLRepositoryImpl
import app.text.CrashListener
import logging.CrashListenerImpl
import app.agents.AccessChecker
import auth.SignInHandler
import app.deviceid.SsoStoreCallback
import app.lifecycle.StatusCodes
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class OptionalValueInnerAdapter(
    handler: Handler,
    serviceManager: UserAgentImpl2,
    profileStore: AccessChecker,
    val ngpStore: NgpStoreApi,
    signInCallback: CrashListenerImpl
) : AbstractUserHandler(handler, serviceManager, profileStore) {

    val signInCallback: CrashListener = signInCallback

    companion object {}

    /**
     * The SignInHandler gets the token, the current app language, the GraphQL repository taken
     * from profileStore (cast to BaseAgent and then GraphQLRepositoryImpl) and the sign-in
     * callback. The session token is reset before the call.
     */
    suspend fun signInWithSsoToken(ssoToken: String): Status {
        val language = serviceManager.currentAppLanguage
        val graphQLRepository = (profileStore as BaseAgent).graphQLRepository
        val callback = signInCallback
        val handler = SignInHandler(ssoToken, language, graphQLRepository as GraphQLRepositoryImpl, callback)
        serviceManager.sessionState.sessionStore.setToken(StringDecoder.decode(""))
        val result = handler.signIn()
        // A non-OK status or missing account data counts as failure. The tracker is told sign-in
        // failed, and the handler's own status is returned unchanged.
        if (result.status != StatusCodes.OK || result.accountData == null) {
            Log.warn(StringDecoder.decode(""), logTag + StringDecoder.decode("") + result.status)
            Log.debugFormat(StringDecoder.decode(""), StringDecoder.decode(""), loginTracker.name, StringDecoder.decode(""))
            loginTracker.onSignInFailed(null)
            return result.status
        } else {
            Log.debug(StringDecoder.decode(""), StringDecoder.decode(""))
            val agentStatus = processAccountData(result.accountData!!)
            // The success event and the preference flag are written only when account processing
            // returns OK.
            if (agentStatus == StatusCodes.OK) {
                Log.debug(StringDecoder.decode(""), logTag + StringDecoder.decode(""))
                Log.info(StringDecoder.decode(""), logTag + StringDecoder.decode(""))
                Logger.INSTANCE.logEvent(SignInSucceeded(AuthType.sso))
                PrefsHelper.putBoolean(serviceManager.context, StringDecoder.decode(""), true)
                return StatusCodes.OK
            } else {
                Log.error(StringDecoder.decode(""), logTag + StringDecoder.decode(""))
                Log.info(StringDecoder.decode(""), logTag + StringDecoder.decode("") + agentStatus)
                // The failure event carries the status name and its numeric code, taken from the
                // status that account processing returned.
                Logger.INSTANCE.logEvent(SignedInFailedWithErrors(ErrorDetails(agentStatus.status.name, agentStatus.status.statusCode.toString(), false, null, null), AuthType.sso))
                return agentStatus
            }
        }
    }

    // Reads the SSO token from the NGP store and signs in with it.
    suspend fun signInWithStoredSso(): Status {
        Log.debug(StringDecoder.decode(""), logTag + StringDecoder.decode(""))
        // suspendCoroutine turns the callback-based readSsoStore into a suspending call. The
        // coroutine resumes when the callback delivers the blob, which may be null.
        val ssoToken = suspendCoroutine<NgpStoreApi.NgpSsoStoreBlob?> { continuation ->
            ngpStore.readSsoStore(SsoStoreCallback(System.currentTimeMillis(), logTag) { continuation.resume(it) })
        }?.ssoToken
        // A null blob or a null token returns SSO_TOKEN_MISSING without running the sign-in
        // handler.
        return if (ssoToken != null) {
            Log.debug(StringDecoder.decode(""), logTag + StringDecoder.decode("") + StringDecoder.decode(""))
            // The session token is reset here and again inside signInWithSsoToken.
            serviceManager.sessionState.sessionStore.setToken(StringDecoder.decode(""))
            signInWithSsoToken(ssoToken)
        } else {
            Log.logFormatted(StringDecoder.decode(""), StringDecoder.decode(""), logTag)
            StatusCodes.SSO_TOKEN_MISSING
        }
    }
}
