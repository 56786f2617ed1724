/*
 * Checks whether a handle is available by running one GraphQL query through the user agent's
 * repository and turning the reply into a status result. checkHandleAvailability sends the query
 * and hands the union payload to resultFromResponse; if an ApolloException is thrown, it picks a
 * status from the exception type and any GraphQL errors in the response. An ApolloException never
 * escapes, and only the UNAVAILABLE result carries alert fields.
 */
package app.accountstatus

import app.cloudsync.HandleAvailabilityStatus
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessGuestTransferError as NgpPublicUserType
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleUnavailableError as UpiHandleType
import app.agent.BaseAgent
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import app.graphql4.SingleStringQuery2
import app.graphql4.UpiHandleData
import app.graphql4.UpiHandleResult

/**
 * Checks whether the requested handle is available, returning a
 * [CheckHandleAvailabilityRequest.Result] built from one of the [HandleAvailabilityStatus] values.
 */
internal class HandleAvailabilityChecker(
    private val userAgent: UserAgent,
    handle: String
) {
    /**
     * Built once in the constructor, so repeated checks reuse the same query object.
     */
    private val request = SingleStringQuery2(handle)

    private companion object {
        /**
         * Maps the union `handleAvailability` payload to a [CheckHandleAvailabilityRequest.Result]:
         * `NgpPublicUser` → [HandleAvailabilityStatus.AVAILABLE],
         * `UPIHandleUnavailableError` → [HandleAvailabilityStatus.UNAVAILABLE] (carrying any alert),
         * anything else → [HandleAvailabilityStatus.UNKNOWN_TYPE].
         */
        fun resultFromResponse(payload: UpiHandleResult?): CheckHandleAvailabilityRequest.Result =
            when (payload?.__typename) {
                // A null payload gives a null typename, which matches neither name and falls to
                // the else branch.
                NgpPublicUserType.type.name -> CheckHandleAvailabilityRequest.Result(HandleAvailabilityStatus.AVAILABLE, null)
                // Here payload is non-null, because its typename matched.
                UpiHandleType.type.name ->
                    CheckHandleAvailabilityRequest.Result(
                        HandleAvailabilityStatus.UNAVAILABLE,
                        payload.onUPIHandleUnavailableError?.alert?.alertFields
                    )
                else -> {
                    Log.error(StringLookup.lookup(""), StringLookup.lookup("") + payload?.__typename)
                    CheckHandleAvailabilityRequest.Result(HandleAvailabilityStatus.UNKNOWN_TYPE, null)
                }
            }
    }

    suspend fun checkHandleAvailability(): CheckHandleAvailabilityRequest.Result {
        val request = this.request
        // Declared outside the try so the catch block can still inspect a response that arrived
        // but failed dataAssertNoErrors.
        var response: ApolloResponse<*>? = null
        val result =
            try {
                response = (userAgent as BaseAgent).getGraphQLRepository().query(request)
                // dataAssertNoErrors throws an ApolloException when the response has errors or no
                // data, which sends control to the catch block.
                val availability = (response.dataAssertNoErrors as UpiHandleData).upiHandleAvailability
                resultFromResponse(availability)
            } catch (error: ApolloException) {
                Log.error(StringLookup.lookup(""), StringLookup.lookup("") + error.localizedMessage)
                val status =
                    when {
                        // Connectivity failure.
                        error is ApolloNetworkException -> HandleAvailabilityStatus.NETWORK_ERROR
                        // The network case is tested first. A response exists only if query
                        // returned, so a failure inside query itself ends as UNKNOWN.
                        response != null && response.errors?.isNotEmpty() == true && response.errors?.any {
                            it.extensions?.get(StringLookup.lookup("")) == StringLookup.lookup("")
                        } == true -> HandleAvailabilityStatus.HANDLE_REJECTED
                        else -> HandleAvailabilityStatus.UNKNOWN
                    }

                // Failure results never carry alert fields.
                CheckHandleAvailabilityRequest.Result(status, null)
            }
        return result
    }
}
