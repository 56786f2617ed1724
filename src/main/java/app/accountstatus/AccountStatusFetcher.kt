package app.accountstatus

import app.cloudsync.FetchStatus
import app.graphql.EmptyMutationFactory
import app.graphql.PlayerSuggestHandle_HandleSuggestionsPoolExhaustedError
import app.graphql.PlayerSuggestHandle_SuggestHandleThrottledError
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import app.graphql4.HandleSuggestionResult
import app.graphql4.PlayerSuggestHandleData
import model.PlayerSuggestHandleSkipData
import unnamed.StringTable

class AccountStatusFetcher(
    val userAgent: UserAgent,
    val refresh: Boolean,
    val profileId: String,
) {
    suspend fun fetch(): HandleState {
        var response: ApolloResponse<PlayerSuggestHandleData>? = null
        return try {
            response = userAgent.graphQLRepository.executeQuery(
                PlayerSuggestHandleSkipData(refresh),
                profileGuid = profileId,
            )
            mapResult(response.dataAssertNoErrors().suggestHandle)
        } catch (e: Exception) {
            Log.error(
                StringDecoder.decode(""),
                StringDecoder.decode(StringTable.lookup(8577)) +
                        e.localizedMessage,
            )
            val badRequest = response?.errors?.any {
                    it.extensions?.get(StringDecoder.decode("")) ==
                            StringDecoder.decode("")
            } == true
            // Network failures, rejected requests and any other error each get their own status and message.
            HandleState(
                when {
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
        fun mapResult(result: HandleSuggestionResult?): HandleState {
            return when (result?.typename) {
                EmptyMutationFactory.type.name -> {
                    val handle = result?.suggestedHandle
                    val status = FetchStatus.SUCCESS
                    HandleState(
                        fetchStatus = status,
                        handle = handle?.handle,
                        nextAvailabilityTime = result?.suggestedHandle?.nextAvailableAfterMillis ?: 0,
                    )
                }

                PlayerSuggestHandle_HandleSuggestionsPoolExhaustedError.type.name -> {
                    val error = result?.handleSuggestionsPoolExhaustedError
                    val status = FetchStatus.UNAVAILABLE
                    HandleState(
                        fetchStatus = status,
                        handle = null,
                        errorMessage = error?.message,
                    )
                }

                PlayerSuggestHandle_SuggestHandleThrottledError.type.name -> {
                    val error = result?.suggestHandleThrottledError
                    val status = FetchStatus.THROTTLED
                    HandleState(
                        fetchStatus = status,
                        handle = null,
                        errorMessage = error?.message,
                    )
                }

                else -> {
                    Log.error(
                        StringDecoder.decode(""),
                        StringDecoder.decode("") +
                                result?.typename,
                    )
                    val status = FetchStatus.UNEXPECTED_RESULT
                    HandleState(
                        fetchStatus = status,
                        handle = null,
                    )
                }
            }
        }
    }
}
