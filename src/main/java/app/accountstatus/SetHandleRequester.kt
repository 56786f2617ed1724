/*
 * Sends a request to set the handle to the given string and reduces the reply to a
 * SetHandleRequest.Result. A success carries the handle the server returns. Moderation,
 * unavailable and validation errors each map to their own HandleAvailabilityStatus and attach the
 * server's alert fields. Any other type name, or a missing outcome, gives UNKNOWN. On an Apollo
 * exception, the status depends on the kind of exception and on any GraphQL errors in a response
 * that did arrive.
 */
package app.accountstatus

import app.cloudsync.HandleAvailabilityStatus
import app.graphql.UpiSetHandleModerationErrorTypeDef
import app.graphql.UpiSetHandleSuccessTypeDef
import app.graphql.UpiSetHandleUnavailableErrorTypeDef
import app.graphql.UpiSetHandleValidationErrorTypeDef
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import model.SetHandle
import model.StringId

class SetHandleRequester(
    private val userAgent: UserAgent,
    handle: String
) {
    private val request: StringId = StringId(handle)

    suspend fun fetch(): SetHandleRequest.Result {
        // Declared outside the try block so the catch block can still inspect a response whose
        // errors made dataAssertNoErrors throw.
        var resp: ApolloResponse<StringId.Data>? = null
        return try {
            resp = userAgent.graphQLRepository.execute(request) // Execute request
            mapResponse(resp.dataAssertNoErrors.upiSetHandle)
        } catch (ex: ApolloException) {
            Log.error(d_2.QSV(""), d_2.QSV("") + ex.localizedMessage)
            SetHandleRequest.Result(
                when {
                    ex is ApolloNetworkException -> HandleAvailabilityStatus.NETWORK_ERROR
                    // resp is only set when the request itself returned a response
                    resp?.errors?.any { it.extensions?.get(d_2.QSV("")) == d_2.QSV("") } == true -> HandleAvailabilityStatus.GRAPHQL_ERROR
                    else -> HandleAvailabilityStatus.INITIAL
                }
            )
        }
    }

    companion object {
        private fun mapResponse(outcome: SetHandle?): SetHandleRequest.Result {
            // A null outcome has a null type name, so it lands in the else branch and gives
            // UNKNOWN.
            return when (outcome?.__typename) {
                UpiSetHandleSuccessTypeDef.type.name -> {
                    // The handle comes from the server's reply, not from the requested string, and
                    // may be null.
                    SetHandleRequest.Result(HandleAvailabilityStatus.SUCCESS, outcome?.handleSetSuccess?.handle)
                }
                UpiSetHandleModerationErrorTypeDef.type.name -> {
                    // Alert fields come through a chain of null-safe calls, so the alert may be
                    // null when the reply omits any level.
                    SetHandleRequest.Result(
                        HandleAvailabilityStatus.ALERT_HOLDER,
                        alert = outcome?.moderationError?.alert?.alertFields
                    )
                }
                UpiSetHandleUnavailableErrorTypeDef.type.name -> {
                    SetHandleRequest.Result(
                        HandleAvailabilityStatus.ALERT_ITEM,
                        alert = outcome?.unavailableError?.alert?.alertFields
                    )
                }
                UpiSetHandleValidationErrorTypeDef.type.name -> {
                    SetHandleRequest.Result(
                        HandleAvailabilityStatus.ALERT_DATA,
                        alert = outcome?.validationError?.alert?.alertFields
                    )
                }
                else -> {
                    Log.error(d_2.QSV(""), d_2.QSV("") + outcome?.__typename)
                    SetHandleRequest.Result(HandleAvailabilityStatus.UNKNOWN)
                }
            }
        }
    }
}
