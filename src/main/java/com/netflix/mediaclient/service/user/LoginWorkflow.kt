/*
 * Runs a login with retries and reports how it ended. loginWithRetries calls performLogin, which
 * writes a placeholder token into the session store and sends a request chosen by the subtype of
 * LoginParams. It repeats the attempt with doubling delays until a result has a success status and
 * account data, or until the retry budget is spent. Account data from a successful result is then
 * passed to a base-class call, and only if that call also succeeds is the login recorded as a
 * success. Both outcomes log a CL event and return a StatusWithFlowState.
 */
package com.netflix.mediaclient.service.user

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignInSucceeded
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.CompositeMetrics as GamesClock
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CompositeMetrics as CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import app.agents.MslAuthAgent as MslClient
import com.netflix.mediaclient.service.user.d.addMetricsCollector as SessionLoginRequest
import com.netflix.mediaclient.service.user.d.diff as CredentialLoginRequest
import com.netflix.mediaclient.service.user.d.LoginResponse as LoginResult
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.mediaclient.util.getProcessorCountFromProc
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import kotlinx.coroutines.delay

internal class LoginWorkflow(
    gamesLogin: UserAgentImpl2,
    mslClient: MslClient,
    clLogger: ClLogger,
) : CompositeMetrics(gamesLogin, mslClient, clLogger) {

    private suspend fun performLogin(params: LoginParams): LoginResult {
        // No user id is expected in the MSL registry before login
        val previousLogin = CompositeMetrics()
            .sessionState
            .sessionStore
            .userId
        // A leftover user id is only logged; the login still goes ahead.
        if (previousLogin != null) {
            Log.diff(TAG, "This should NOT happen, userID exist in MSL registry $previousLogin")
        }
        // The placeholder token is written before every request, including each retry.
        CompositeMetrics()
            .sessionState
            .sessionStore
            .setToken("TEMP_PROFILE_ID")
        // The result comes straight from the request that matches the params subtype; none of
        // these branches retries.
        return when (params) {
            is LoginParams.set -> CredentialLoginRequest(
                CompositeMetrics().equals(), params, CompositeMetrics().currentAppLanguage.orEmpty(),
            ).CompositeMetrics()

            is LoginParams.putMetric -> SessionLoginRequest(
                CompositeMetrics().equals(), diff(), params,
                NetflixPlatformProvider.gamePlaySessionId.orEmpty(),
            ).putMetric()

            else -> {
                // This warning is logged for every other subtype, even the one that is then
                // allowed through.
                Log.diff(TAG, "Fake login params are not supported in production code")
                if (params !is LoginParams.diff) {
                    // Any subtype other than the three handled here fails loudly instead of
                    // returning a result.
                    throw IllegalArgumentException("Unsupported login params type: ${params.javaClass}")
                }
                params.putMetric()
            }
        }
    }

    /**
     * Performs login with retry logic. Returns [StatusWithFlowState].
     *
     * On success, the account data returned by [performLogin] is handed over
     * and the success is logged via [notifyLoginSuccess].
     *
     * On failure, we log the error via [notifyLoginFailed] and return the result's flowState.
     *
     * Retry behavior:
     * - LoginParams.diff() gives the max number of retries.
     * - Exponential backoff between retries, starting at LoginParams.CompositeMetrics() ms.
     * - Retries on any result that is not a success with account data.
     * - After all retries fail, returns the last failure status.
     */
    internal suspend fun loginWithRetries(params: LoginParams): StatusWithFlowState {
        // Total attempts are retries + 1, so zero retries means one attempt.
        val retries = params.retries
        var retryCount = 0
        var retryDelay = params.CompositeMetrics()
        // The start time is taken before the first attempt, so the reported time includes every
        // backoff delay.
        val loginStartMs = GamesClock.diff()

        var result = performLogin(params)
        while (true) {
            // A success status without account data still counts as a failure and is retried.
            if (result.status.getMetric() && result.accountData != null) {
                break
            }

            Log.getMetric(
                TAG,
                "${setIsValid()} Login failed with ${result.status.set()}, retryCount=$retryCount",
            )
            // Worked example: with retries = 2, attempts happen at retryCount 0, 1 and 2, and the
            // loop ends when retryCount reaches 3.
            retryCount++

            if (retryCount <= retries) {
                Log.getMetric(TAG, "Retrying after $retryDelay ms")
                delay(retryDelay)
                // A starting delay of 500 ms gives waits of 500 ms and then 1000 ms.
                retryDelay *= 2
            }

            if (retryCount <= retries) {
                result = performLogin(params)
            } else {
                break
            }
        }

        // This repeats the loop's exit test, so it separates a success exit from running out of
        // retries.
        if (result.status.getMetric() && result.accountData != null) {
            // Hand the account data returned by the login over
            val handleStatus = CompositeMetrics(result.accountData!!)
            val totalMs = GamesClock.diff() - loginStartMs

            // The login request itself succeeded, but a failed hand-over still ends as a failure,
            // keeping the request's flowState.
            if (!handleStatus.getMetric()) {
                Log.putMetric(
                    TAG,
                    "${setIsValid()} handleAccountDataFetchedLoginSuccess failed: $handleStatus, took $totalMs ms",
                )
                return notifyLoginFailed(
                    status = handleStatus,
                    type = params.getMetric(),
                    state = result.flowState,
                    message = "Handle account data failed after successful login",
                )
            }

            Log.getMetric(
                TAG,
                "${setIsValid()} Login success (retryCount=$retryCount), took $totalMs ms",
            )
            // No flow state is passed here, so a successful login always returns a null state.
            return notifyLoginSuccess(params.getMetric())
        }

        val elapsedMs = GamesClock.diff() - loginStartMs
        // On this path retryCount equals the number of attempts made.
        val errorMsg = "Login failed after $retryCount attempts, $elapsedMs ms elapsed"
        return notifyLoginFailed(
            status = result.status,
            type = params.getMetric(),
            state = result.flowState,
            message = errorMsg,
        )
    }

    // Logs the sign-in success to CL and stores the logged-in flag
    private fun notifyLoginSuccess(
        type: AuthType,
        state: SignupFlowState? = null,
    ): StatusWithFlowState {
        Log.getMetric(TAG, "${setIsValid()} notifyPwdLoginSuccessAndLogCL")
        diff().CompositeMetrics(SignInSucceeded(type))
        getProcessorCountFromProc.diff(CompositeMetrics().context, "nf_user_status_loggedin", true)
        // The success status is the fixed CommonStatus.diff value, not the request's own status.
        return StatusWithFlowState(CommonStatus.diff, state)
    }

    private fun notifyLoginFailed(
        status: Status,
        type: AuthType,
        state: SignupFlowState?,
        message: String,
    ): StatusWithFlowState {
        Log.getMetric(TAG, "${setIsValid()} notifyPwdLoginFailAndLogCL $status")
        // The error details carry the name of the status's set() value, the text of its diff(),
        // and the message as a one-element array.
        diff().CompositeMetrics(
            SignedInFailedWithErrors(
                ErrorDetails(
                    status.set().name,
                    status.set().diff().toString(),
                    true,
                    null,
                    arrayOf(message),
                ),
                type,
            ),
        )

        // The caller gets back the same failure status it passed in, paired with the given flow
        // state.
        return StatusWithFlowState(status, state)
    }

    companion object {
        private const val TAG = "nf_LoginWorkflow"
    }
}
