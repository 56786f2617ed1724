/*
 * Builds a SetHandleMutation from a handle id, a reason and the session id read at construction,
 * sends it through the user agent's GraphQL repository on a background coroutine, and reports the
 * outcome to an AccessResultListener on the main thread. A successful response is mapped by
 * toStatusResult according to its __typename. A failure is reported in one of two ways: as a
 * StatusResult with a rejection status when a response error carries a matching extension, or
 * otherwise as a bare status through onStatus. The companion's strings are passed through decode
 * when the companion is first initialized.
 */
package graphql.status

import app.auth.AccessResultListener
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementErrorBase as PlatformType
import com.netflix.nfgsdk.internal.graphql.data.type.JsonSerializer as SignInOperation
import com.netflix.nfgsdk.internal.graphql.data.type.MaturityLevel
import com.netflix.nfgsdk.internal.graphql.data.type.SystemPerformanceTraceReported as StatusType
import app.agent.BaseAgent
import app.lifecycle.StatusCodes
import app.lifecycle.ErrorType2
import app.status.AuthInfo
import app.status.ErrorDetails2
import app.status.StatusResult
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.graphql4.AccessCheckData
import app.graphql4.AccessResult
import app.graphql4.SetHandleMutation

/**
 * Requests the access status for a handle and reports the result to a listener
 */
class StatusRequester(
    private val userAgent: UserAgent,
    handleId: String,
    reason: String?
) {
    /**
     * Built once per instance, so repeated fetchStatus calls resend the same handle, reason and
     * session id.
     */
    private val request: SetHandleMutation = SetHandleMutation(
        handleId = handleId,
        reason = reason,
        displayName = NetflixPlatformProvider.getGamePlaySessionId()
    )

    /**
     * Runs the request on the IO dispatcher and reports the outcome on the main thread
     */
    @Suppress("SwallowedException")
    fun fetchStatus(listener: AccessResultListener) {
        // Each call launches its own coroutine and returns at once; the listener is the only way
        // the outcome comes back.
        CoroutineScope(Dispatchers.IO).launch {

            // Declared outside the try so the catch block can still inspect the error list of a
            // response that arrived but failed data extraction.
            var apolloResponse: ApolloResponse<*>? = null

            try {
                apolloResponse = (userAgent as BaseAgent).getGraphQLRepository().execute(request)
                // dataAssertNoErrors throws an ApolloException when the response has errors, so
                // such responses reach the catch block with apolloResponse already set.
                val accessData = apolloResponse!!.dataAssertNoErrors as AccessCheckData

                // A null access field passes a null result to onResult rather than a failure
                // status.
                val statusResult = accessData.access?.toStatusResult()

                withContext(Dispatchers.Main) {
                    listener.onResult(statusResult)
                }
            } catch (e: ApolloException) {
                // Fallback status when no more specific cause is found below.
                var failureStatus = StatusCode.REQUEST_FAILED
                Log.error(logTag, errorPrefix + e.localizedMessage + causePrefix + e.cause)
                // Let's try to get the error from the response
                apolloResponse?.let {
                    // Picks the first GraphQL error whose extensions map holds
                    // expectedExtensionValue under extensionKey; responses with no errors or no
                    // extensions match nothing.
                    val accessError = it.errors?.firstOrNull { error ->
                        error.extensions?.get(extensionKey) == expectedExtensionValue
                    }
                    // A match is reported through onResult as SERVER_REJECTED with the other four
                    // fields null, and return@launch skips the onStatus path.
                    if (accessError != null) {
                        withContext(Dispatchers.Main) {
                            failureStatus = StatusCode.SERVER_REJECTED
                            listener.onResult(
                                StatusResult(
                                    NetflixStatus(
                                        failureStatus
                                    ),
                                    null,
                                    null,
                                    null,
                                    null
                                )
                            )
                        }
                        return@launch
                    }
                }

                // For network failures the status code comes from a StatusCodeError that is the
                // cause of an IOException platform cause; if any link is missing or of another
                // type, NETWORK_ERROR is used.
                if (e is ApolloNetworkException) {
                    failureStatus = ((e.platformCause as? IOException)?.cause as? StatusCodeError)?.statusCode
                        ?: StatusCode.NETWORK_ERROR
                }
                Log.debug(logTag, statusPrefix + failureStatus)

                withContext(Dispatchers.Main) {
                    // Failures not matched above reach the listener here, carrying only the
                    // status.
                    listener.onStatus(
                        NetflixStatus(
                            failureStatus
                        )
                    )
                }
            }
        }
    }

    /**
     * Status stays OK unless __typename matches neither handled type name; in that case
     * UNEXPECTED_TYPE is returned with every other field null.
     */
    private fun AccessResult.toStatusResult(): StatusResult {
        var failureStatus: ErrorType2 = StatusCodes.OK
        var handle: String? = null
        var ngpToken: String? = null
        var ngpLimitsExceededError: AuthInfo? = null
        var accessDeniedError: ErrorDetails2? = null

        when (__typename) {
            SignInOperation.type.name -> {
                ngpToken = onNGPAccess?.renewedAccessToken?.token
                // The limits object is its own union: one branch fills handle, the other builds
                // AuthInfo from the reason and localized text; an unmatched limits typename leaves
                // both null while the status stays OK.
                onNGPAccess?.limits?.let { limits ->
                    when (limits.__typename) {
                        StatusType.type.name -> {
                            handle = limits.onNGPLimits?.ngpToken
                        }
                        // Let's insert limits exceeded error here
                        PlatformType.type.name -> {
                            ngpLimitsExceededError = AuthInfo(
                                limits.onNGPLimitsExceededError?.reason?.rawValue,
                                limits.onNGPLimitsExceededError?.localizedString?.value
                            )
                        }
                    }
                }
            }
            MaturityLevel.accessDeniedError.name -> {
                // Throws NullPointerException if the fragment is absent; otherwise the smart cast
                // allows the plain property access below.
                onNGPAccessDeniedError!!
                accessDeniedError = ErrorDetails2(
                    onNGPAccessDeniedError.action.rawValue,
                    onNGPAccessDeniedError.localizedString?.value
                )
            }
            else -> {
                failureStatus = StatusCodes.UNEXPECTED_TYPE
            }
        }

        // Argument order is status, token, handle, limits-exceeded error, access-denied error.
        return StatusResult(failureStatus, ngpToken, handle, ngpLimitsExceededError, accessDeniedError)
    }

    companion object {
        /**
         * Built on the first decode call and reused by every later call.
         */
        private var keyTable: CharArray? = null
        private var causePrefix = ""
        private var logTag = ""
        private var extensionKey = ""
        private var expectedExtensionValue = ""
        private var errorPrefix = ""
        private var statusPrefix = ""

        /**
         * Runs when the companion is initialized, so the fields are already decoded before any
         * instance logs or matches extensions.
         */
        init {
            initStrings(false)
        }

        // XORs the input with a key table generated on first use
        private fun decode(input: String): String {
            val existingTable = keyTable
            // The table has Short.MAX_VALUE (32767) entries, each in 0..62; the state starts at 3,
            // so entry 0 is (3 + (3 xor 0) + 113) % 63 = 56, and entry 1 is (56 + 57 + 113) % 63 =
            // 37.
            if (existingTable == null) {
                val tableLength = Short.MAX_VALUE.toInt()
                val newTable = CharArray(tableLength)
                keyTable = newTable
                var state = 3
                for (idx in 0 until tableLength) {
                    state = (state + (state xor idx) + 113) % 63
                    newTable[idx] = state.toChar()
                }
            }

            val table = keyTable!!
            val result = CharArray(input.length)
            val inputArr = input.toCharArray()

            // Character i is XORed with table entry i, so applying decode twice returns the
            // original input.
            for (i in input.indices) {
                result[i] = (inputArr[i].code xor table[i].code).toChar()
            }
            return String(result)
        }

        /**
         * With reinit true, a full pass runs before this pass, and because XOR undoes itself the
         * two passes together leave each field unchanged.
         */
        private fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            causePrefix = decode(causePrefix)
            logTag = decode(logTag)
            extensionKey = decode(extensionKey)
            expectedExtensionValue = decode(expectedExtensionValue)
            errorPrefix = decode(errorPrefix)
            statusPrefix = decode(statusPrefix)
        }
    }
}
