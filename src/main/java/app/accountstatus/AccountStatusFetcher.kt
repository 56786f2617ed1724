/*
 * Requests a suggested handle for one profile over GraphQL and turns the outcome into a
 * HandleState. fetch runs the mutation through the agent's GraphQL repository and passes the
 * result to mapResult, which picks a status by the result's __typename. Any exception is caught
 * and becomes an error HandleState instead of propagating. The response is kept outside the try
 * block so the catch branch can still inspect its GraphQL errors.
 */
package app.accountstatus

import app.cloudsync.FetchStatus
import app.agent.BaseAgent
import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerConnected as EmptyMutationFactory
import com.netflix.nfgsdk.internal.graphql.data.type.ApiEndMobile as PlayerSuggestHandle_HandleSuggestionsPoolExhaustedError
import com.netflix.nfgsdk.internal.graphql.data.type.ExperimentationPlayerConfigGetEnd as PlayerSuggestHandle_SuggestHandleThrottledError
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import app.graphql4.HandleSuggestionResult
import app.graphql4.PlayerSuggestHandleData
import app.graphql4.BooleanMutation as PlayerSuggestHandleSkipData
import unnamed.StringTable

/**
 * The refresh flag goes straight into the mutation, and profileId is sent as the profile GUID for
 * the request.
 */
class AccountStatusFetcher(
    val userAgent: UserAgent,
    val refresh: Boolean,
    val profileId: String,
) {
    suspend fun fetch(): HandleState {
        // Declared before the try so the catch block can tell whether a response arrived; it stays
        // null if execute itself threw.
        var response: ApolloResponse<*>? = null
        return try {
            // A userAgent that is not a BaseAgent fails this cast, and the catch block turns that
            // into FetchStatus.ERROR.
            response = (userAgent as BaseAgent).getGraphQLRepository().execute(
                PlayerSuggestHandleSkipData(refresh),
                profileGuid = profileId,
            )
            // dataAssertNoErrors throws when the response carries errors or has no data, so
            // GraphQL errors also reach the catch block, with response set.
            mapResult((response.dataAssertNoErrors as PlayerSuggestHandleData).suggestHandle)
        } catch (e: Exception) {
            Log.error(
                StringDecoder.decode(""),
                StringDecoder.decode(StringTable.lookup(8577)) +
                        e.localizedMessage,
            )
            // This is true only when a response came back and one of its errors has a matching
            // extension value. With no response, null == true gives false.
            val badRequest = response?.errors?.any {
                    it.extensions?.get(StringDecoder.decode("")) ==
                            StringDecoder.decode("")
            } == true
            // Network failures, rejected requests and any other error each get their own status and message.
            HandleState(
                when {
                    // The network check comes first, so an ApolloNetworkException yields
                    // NETWORK_ERROR even if badRequest is true.
                    e is ApolloNetworkException -> FetchStatus.NETWORK_ERROR
                    badRequest -> FetchStatus.UNAVAILABLE
                    else -> FetchStatus.ERROR
                },
                null,
                0,
                when {
                    e is ApolloNetworkException -> StringDecoder.decode("")
                    badRequest -> StringDecoder.decode("")
                    else -> StringDecoder.decode("")
                },
            )
        }
    }

    companion object {
        /**
         * A null result has a null typename and falls into the else branch, giving
         * UNEXPECTED_RESULT.
         */
        fun mapResult(result: HandleSuggestionResult?): HandleState {
            return when (result?.__typename) {
                // On success the handle is returned with nextAvailableAfterMillis as retryMs, or 0
                // when that value is absent.
                EmptyMutationFactory.suggestedHandleType.name -> {
                    val handle = result?.onNGPPlayer_SuggestedHandle
                    val status = FetchStatus.SUCCESS
                    HandleState(
                        status = status,
                        handle = handle?.handle,
                        retryMs = result?.onNGPPlayer_SuggestedHandle?.nextAvailableAfterMillis ?: 0,
                    )
                }

                // Here UNAVAILABLE carries the server's message, the same status that a matching
                // bad-request error gives in fetch.
                PlayerSuggestHandle_HandleSuggestionsPoolExhaustedError.type.name -> {
                    val error = result?.onNGPPlayer_HandleSuggestionsPoolExhaustedError
                    val status = FetchStatus.UNAVAILABLE
                    HandleState(
                        status = status,
                        handle = null,
                        errorDescription = error?.message,
                    )
                }

                // A throttled result also returns no handle; only the status and the server's
                // message tell the caller about it.
                PlayerSuggestHandle_SuggestHandleThrottledError.playerThrottledErrorType.name -> {
                    val error = result?.onNGPPlayer_SuggestHandleThottledError
                    val status = FetchStatus.THROTTLED
                    HandleState(
                        status = status,
                        handle = null,
                        errorDescription = error?.message,
                    )
                }

                else -> {
                    // The unmatched typename is appended to the log text, so a null result logs as
                    // "null".
                    Log.error(
                        StringDecoder.decode(""),
                        StringDecoder.decode("") +
                                result?.__typename,
                    )
                    val status = FetchStatus.UNEXPECTED_RESULT
                    HandleState(
                        status = status,
                        handle = null,
                    )
                }
            }
        }
    }
}
