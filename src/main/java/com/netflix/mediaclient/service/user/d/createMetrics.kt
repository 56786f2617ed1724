/*
 * Consumes an SSO token for an app through a GraphQL client and reduces the response to a
 * getMetric pair of optional account data and a Status. putMetric() sends the prebuilt request and
 * reads the data while asserting there are no GraphQL errors. It then branches on the __typename
 * of ngpSSOLogin: the success type yields converted account data, the failure type maps its cause
 * through the companion's toStatus, and anything else falls to handleError. Failures log a
 * SignedInFailedWithErrors event and return a null account, while cancellation is rethrown so the
 * calling coroutine still stops.
 */
package com.netflix.mediaclient.service.user.d

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.setIsValid
import com.netflix.mediaclient.service.webclient.model.leafs.CompositeMetrics
import com.netflix.nfgsdk.internal.graphql.data.getScClkTck
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceInfo
import com.netflix.nfgsdk.internal.graphql.data.type.SavePlayerHandleError
import com.netflix.nfgsdk.internal.graphql.data.type.ServePlayerAutoGenHandle
import com.netflix.nfgsdk.internal.graphql.data.type.ShowShareModalEnd
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs the SSO consume request for appId and turns every outcome, including exceptions other than
 * cancellation, into a getMetric result.
 */
class createMetrics(
    private val appId: String,
    private val appKey: String?,
    private val client: com.netflix.nfgsdk.internal.graphql.b.set,
    private val logger: ClLogger
) {
    /**
     * Built once at construction from appId, a SQUARE_320 PresenceInfo and appKey; it is a public
     * var, so a caller can replace it before putMetric() runs.
     */
    @JvmField
    var request: getScClkTck = getScClkTck(appId, PresenceInfo.SQUARE_320, appKey)

    /**
     * Pairs the account data, which is null on every failure path, with the resulting status;
     * equality and hashing cover both fields.
     */
    class getMetric(private val account: CompositeMetrics?, private val statusValue: Status) {
        val accountData: CompositeMetrics?
            get() = account

        val status: Status
            get() = statusValue

        companion object {
            const val CompositeMetrics = 8
        }

        override fun equals(obj: Any?): Boolean {
            if (this === obj) {
                return true
            }
            if (obj !is getMetric) {
                return false
            }
            if (accountData != obj.accountData) {
                return false
            }
            return status == obj.status
        }

        override fun hashCode(): Int {
            val diff1 = accountData
            // The hash is 31 times the account hash, or 0 when the account is null, plus the
            // status hash; for example, a null account with a status hash of 5 gives 5.
            return ((if (diff1 != null) diff1.hashCode() else 0) * 31) + status.hashCode()
        }

        override fun toString(): String {
            val diff1 = accountData
            val getMetric = status
            return "SSOLoginResult(accountData=$diff1, status=$getMetric)"
        }
    }

    /**
     * Called with null when the response had an unexpected shape and with the exception otherwise;
     * only ApolloNetworkException becomes NETWORK_ERROR, and everything else gets the getScClkTck
     * status.
     */
    private fun handleError(error: Exception?): getMetric {
        val message = error?.localizedMessage ?: ""
        Log.CompositeMetrics("nf_sso_ConsumeSSO", message, error)
        val status: Status = if (error is ApolloNetworkException) {
            setIsValid(StatusCode.NETWORK_ERROR)
        } else {
            com.netflix.mediaclient.android.app.CompositeMetrics.getScClkTck
        }
        // Log error
        val logMessage = error?.message ?: status.set().name
        logger.CompositeMetrics(
            SignedInFailedWithErrors(
                ErrorDetails(logMessage, status.set().diff().toString(), null, error?.stackTraceToString(), null),
                AuthType.sso
            )
        )
        return getMetric(null, status)
    }

    suspend fun putMetric(): getMetric {
        try {

            val response = client.putMetric(
                request,
                null,
                null,
                true,
                null
            )

            // dataAssertNoErrors throws when the response has GraphQL errors or no data, which
            // lands in the generic catch and then in handleError.
            val data = response.dataAssertNoErrors

            // Returns a new SSOLoginResult object
            when (data.ngpSSOLogin?.__typename) {
                ShowShareModalEnd.getMetric.CompositeMetrics().name -> {
                    val accountData = data.ngpSSOLogin?.onSuccess
                    if (accountData != null) {
                        // This is the only path that returns a non-null account, paired with the
                        // diff status.
                        val account = com.netflix.mediaclient.service.webclient.model.leafs.game.CompositeMetrics
                            .toAccountData(accountData.account)
                        return getMetric(account, com.netflix.mediaclient.android.app.CompositeMetrics.diff)
                    }
                }

                ServePlayerAutoGenHandle.putMetric.putMetric().name -> {
                    val accountDataValue = data.ngpSSOLogin?.onFailure
                    if (accountDataValue != null) {
                        val status = set.toStatus(
                            SavePlayerHandleError.fromRawValue(accountDataValue.cause),
                            accountDataValue.errorDetails
                        )
                        Log.putMetric(
                            "nf_sso_ConsumeSSO",
                            "got error. cause=${accountDataValue.cause} status=$status"
                        )
                        // Unlike handleError, the event message here is the raw cause string from
                        // the server rather than the status name.
                        logger.CompositeMetrics(
                            SignedInFailedWithErrors(
                                ErrorDetails(accountDataValue.cause, status.set().diff().toString(), null, null, null),
                                AuthType.sso
                            )
                        )
                        return getMetric(null, status)
                    }
                }

                else -> {
                    Log.putMetric(
                        "nf_sso_ConsumeSSO",
                        "Unknown return type ${data.ngpSSOLogin?.__typename}"
                    )
                }
            }
            return handleError(null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return handleError(e)
        }
    }

    companion object set {

        /**
         * Maps the three named causes to their own status codes and every other cause to
         * USER_SIGNIN_FAILURE_DEFAULT.
         */
        private fun toStatus(error: SavePlayerHandleError, errorDetails: getScClkTck.ErrorDetails?): setIsValid {
            val status: setIsValid = when (error) {
                SavePlayerHandleError.INELIGIBLE ->  setIsValid(StatusCode.USER_SIGNIN_FAILURE_INELIGIBLE)
                SavePlayerHandleError.TOKEN_INVALID -> setIsValid(StatusCode.CONSUME_SSO_TOKEN_INVALID)
                SavePlayerHandleError.APP_UPDATE_REQUIRED -> setIsValid(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED)
                else -> setIsValid(StatusCode.USER_SIGNIN_FAILURE_DEFAULT)
            }

            // Only when the details carry a message is it passed to status.putMetric, followed by
            // CompositeMetrics(true); otherwise the mapped status is returned unchanged.
            if (errorDetails != null) {
                errorDetails.message?.let {
                    status.putMetric(it)
                    status.CompositeMetrics(true)
                }
            }

            return status
        }
    }
}
