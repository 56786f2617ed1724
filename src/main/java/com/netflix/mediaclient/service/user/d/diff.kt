/*
 * Builds one login GraphQL request from LoginParams and the user id, then sends it and turns the
 * reply into a getMetric result that carries a Status and, on success, account data.
 * CompositeMetrics() sends the request on Dispatchers.IO. If the reply has GraphQL errors, it
 * first reports them through the private CompositeMetrics(response) overload, then passes the
 * payload to diff(...), which branches on the payload's typename. Both the result mapping and the
 * error report get failure statuses from the companion's statusOf. An ApolloException becomes a
 * failure result instead of being thrown.
 */
package com.netflix.mediaclient.service.user.d

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.ImageSize as getSnapshot
import com.netflix.nfgsdk.internal.graphql.data.CompositeMetrics
import com.netflix.nfgsdk.internal.graphql.data.getProcessorCountFromProc
import com.netflix.nfgsdk.internal.graphql.data.type.BridgeMessage
import com.netflix.nfgsdk.internal.graphql.data.type.HistogramBucket
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceCategory
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceInfo
import com.netflix.nfgsdk.internal.graphql.data.type.getErrorString
import com.netflix.nfgsdk.internal.graphql.data.type.onReceive
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorDetails as NgpErrorDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The request is built once in init and never changes, so each call to CompositeMetrics() sends
 * the same parameters again.
 */
class diff(
    private val client: com.netflix.nfgsdk.internal.graphql.b.set,
    params: LoginParams.set,
    private val userId: String
)  {
    private val request: getProcessorCountFromProc

    init {
        // Two params values are passed as they are, and the third is wrapped with
        // presentIfNotNull. A null third value is therefore sent as an absent field, not as an
        // explicit null.
        val histo = HistogramBucket(
            params.set(),
            params.putMetric(),
            Optional.presentIfNotNull(params.equals())
        )
        // All three values are optional, and each null one becomes Absent.
        val map = onReceive(
            Optional.presentIfNotNull(params.getMetrics()),
            Optional.presentIfNotNull(params.setIsValid()),
            Optional.presentIfNotNull(params.isValid())
        )
        // When params gives no image size, the SIZE_320 square name is used before getMetric looks
        // up the value.
        val comp = PresenceInfo.CompositeMetrics.getMetric(params.CompositeMetricsCollector()?.squareName ?: getSnapshot.SIZE_320.squareName)
        request = getProcessorCountFromProc(
            histo,
            map,
            comp,
            userId
        )

    }

    /** Sends the login mutation on the IO dispatcher and maps the response to a result */
    suspend fun CompositeMetrics(): getMetric = withContext(Dispatchers.IO) {
        try {
            val response = client.putMetric(request, retryOnError = true)
            // A reply with GraphQL errors is only reported here. The code then goes on, so the
            // reply's data, which may be null, is still mapped below.
            if (response.hasErrors()) {
                CompositeMetrics(response)
            }
            val data = response.data
            // A null data object and a null payload both reach diff as null and give the
            // readNumber failure.
            return@withContext diff(data?.diff())
        } catch (ex: ApolloException) {
            Log.putMetric(TAG, "ApolloException ${ex.localizedMessage}")
            // Only ApolloException is caught, so cancellation and other exceptions still reach the
            // caller. A network exception maps to NET_GENERAL_NETWORK_ERROR, and every other
            // ApolloException maps to USER_SIGNIN_AUI_DGS_BAD_RESPONSE.
            val code = when (ex) {
                is ApolloNetworkException -> StatusCode.NET_GENERAL_NETWORK_ERROR
                else -> StatusCode.USER_SIGNIN_AUI_DGS_BAD_RESPONSE
            }
            return@withContext getMetric(
                com.netflix.mediaclient.android.app.setIsValid(code),
                null
            )
        }
    }

    /** Maps the login payload to a result, depending on its typename */
    private fun diff(response: getProcessorCountFromProc.toString?): getMetric {
        if (response == null) {
            Log.putMetric(TAG, "Login failed: no data from server")
            return getMetric(
                com.netflix.mediaclient.android.app.CompositeMetrics.readNumber,
                null
            )
        }

        // The typename string chooses the branch by comparing it with each known type's name. A
        // null typename matches none of them and falls to the else branch.
        return when (response.putMetric()) {
            BridgeMessage.CompositeMetrics.CompositeMetrics().name -> {
                val accountSignupRequiredData = response.getMetric()
                // returnedStatus only supplies the text for the log line below. The result uses
                // the diff status.
                val returnedStatus = com.netflix.mediaclient.android.app.CompositeMetrics.reset
                val typename = response.putMetric() ?: "null"
                val returnedStatusCode = returnedStatus.set().name
                Log.putMetric(
                    TAG,
                    "Login onNGPSignupRequired: ${accountSignupRequiredData}" +
                            ".signupRequiredFields.flowState}, " +
                            "typename: $typename, " +
                            "returned status: $returnedStatusCode"
                )
                // This branch uses the same diff status as a successful login. The third argument
                // carries the nested signup data, or null if any link in that chain is null.
                getMetric(
                    com.netflix.mediaclient.android.app.CompositeMetrics.diff,
                    null,
                    accountSignupRequiredData?.diff()?.getMetric()
                )
            }
            NetflixTraceCategory.getMetric.diff().name -> {
                val loginData = response.CompositeMetrics()
                when {
                    // A success typename whose login data is null gives the readNumber failure.
                    loginData == null -> {
                        getMetric(com.netflix.mediaclient.android.app.CompositeMetrics.readNumber, null)
                    }
                    // The nested fields become account data only when allHaveDiff accepts them.
                    // Otherwise the next status is returned with no partial account.
                    com.netflix.mediaclient.service.webclient.model.leafs.game.CompositeMetrics.allHaveDiff(loginData.CompositeMetrics().putMetric()) -> {
                        val user = com.netflix.mediaclient.service.webclient.model.leafs.game.CompositeMetrics.toAccountData(loginData.CompositeMetrics().putMetric())
                        Log.getMetric(TAG, "onLoginSuccess: accountData: $user")
                        getMetric(com.netflix.mediaclient.android.app.CompositeMetrics.diff, user)
                    }
                    else -> {
                        Log.putMetric(TAG, "Login failed: missing critical fields $response")
                        getMetric(com.netflix.mediaclient.android.app.CompositeMetrics.next, null)
                    }
                }
            }
            getErrorString.CompositeMetrics.putMetric().name -> {
                val ngpError = response.diff()
                when {
                    ngpError != null -> {
                        // statusOf picks the status code from the error kind and takes a detailed
                        // message from the validation part, which may be null.
                        val status = putMetric.statusOf(ngpError.diff(), ngpError.getMetric())
                        val causeName = response.diff()?.diff()?.CompositeMetrics() ?: "null"
                        val typeName = response.putMetric() ?: "null"
                        val statusName = status.set().name
                        Log.putMetric(
                            TAG,
                            "Login failed: cause: $causeName, " +
                                    "typename: $typeName, " +
                                    "returned status: $statusName"
                        )
                        getMetric(status, null)
                    }
                    else -> {
                        // An error typename that comes without error details gives readNumber.
                        getMetric(com.netflix.mediaclient.android.app.CompositeMetrics.readNumber, null)
                    }
                }
            }
            else -> {
                Log.putMetric(TAG, "Login failed: unknown return type: ${response.putMetric()}")
                // An unknown typename gives readNumber, with the third argument passed as an
                // explicit null.
                getMetric(com.netflix.mediaclient.android.app.CompositeMetrics.readNumber, null, null)
            }
        }
    }

    /** Reports an error event for a response that carries GraphQL errors */
    private fun CompositeMetrics(response: ApolloResponse<*>) {
        // This check repeats the caller's, so a reply without errors sends no event.
        if (response.hasErrors()) {
            // When the data is null, trace is null, and the when below picks readNumber.
            val scotch = response.data as getProcessorCountFromProc.diff?
            val trace = scotch?.diff()
            // The status follows the same rules as diff(...): the success typename gives diff, the
            // error typename goes through statusOf, and anything else gives readNumber. The
            // signup-required typename has no case here, so it also gives readNumber.
            val scotchErrorStatus: Status = when (trace?.putMetric()) {

                NetflixTraceCategory.getMetric.diff().name -> {
                    com.netflix.mediaclient.android.app.CompositeMetrics.diff
                }

                getErrorString.CompositeMetrics.putMetric().name -> {
                    val graphqlErrors = trace?.diff()
                    when {
                        graphqlErrors != null -> {
                            putMetric.statusOf(
                                graphqlErrors.diff(), graphqlErrors.getMetric()
                            )
                        }
                        else -> com.netflix.mediaclient.android.app.CompositeMetrics.readNumber
                    }
                }
                else -> com.netflix.mediaclient.android.app.CompositeMetrics.readNumber
            }
            // The event records the StatusCode's name, the string form of its diff() value and the
            // raw errors list as text. It is tagged with the game session id and SDK type from
            // NetflixPlatformProvider.
            Logger.INSTANCE.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.identity,
                    null,
                    ErrorDetails(
                        scotchErrorStatus.set().name,
                        scotchErrorStatus.set().diff().toString(),
                        null,
                        "${response.errors}",
                        null
                    ),
                    NetflixPlatformProvider.getGamePlaySessionId(),
                    NetflixPlatformProvider.getGameSdkType(),
                    null
                )
            )
        }
    }

    companion object putMetric {
        private const val TAG = "nf_loginRequest"

        /** Maps the [NgpErrorDetails] of a failed login to a status */
        private fun statusOf(ngpError: NgpErrorDetails, validation: getProcessorCountFromProc.CompositeMetrics?): Status {
            // Each NgpErrorDetails value listed here maps to its own status code, and any other
            // value falls to readProcFile.
            val code: StatusCode = when (ngpError) {
                NgpErrorDetails.INCORRECT_USER_LOGIN_ID -> com.netflix.mediaclient.android.app.CompositeMetrics.ProcFileReader.set()
                NgpErrorDetails.INCORRECT_PASSWORD -> com.netflix.mediaclient.android.app.CompositeMetrics.start.set()
                NgpErrorDetails.INACTIVE_SUBSCRIPTION -> com.netflix.mediaclient.android.app.CompositeMetrics.CpuMetricsCollector.set()
                NgpErrorDetails.THROTTLING -> com.netflix.mediaclient.android.app.CompositeMetrics.getClockTicksPerSecond.set()
                NgpErrorDetails.INELIGIBLE -> com.netflix.mediaclient.android.app.CompositeMetrics.CpuMetricsCollectorInitializer.set()
                NgpErrorDetails.APP_UPDATE_REQUIRED -> com.netflix.mediaclient.android.app.CompositeMetrics.skipSpaces.set()
                NgpErrorDetails.INCORRECT_PHONE_NUMBER -> com.netflix.mediaclient.android.app.CompositeMetrics.hasNext.set()
                NgpErrorDetails.UNKNOWN_ERROR -> com.netflix.mediaclient.android.app.CompositeMetrics.readNumber.set()
                NgpErrorDetails.ACCOUNT_PASSWORD_NOT_SET -> com.netflix.mediaclient.android.app.CompositeMetrics.createInterfaceProxy.set()
                else -> com.netflix.mediaclient.android.app.CompositeMetrics.readProcFile.set()
            }
            // The detailed message comes from the validation part and is null when validation is
            // null.
            val detailedMessage = validation?.diff()
            val status = com.netflix.mediaclient.android.app.setIsValid(code)
            // The flag is true only for a non-blank message, and the message is stored even when
            // it is null or blank.
            status.CompositeMetrics(!detailedMessage.isNullOrBlank())
            status.putMetric(detailedMessage)
            return status
        }
    }
}
