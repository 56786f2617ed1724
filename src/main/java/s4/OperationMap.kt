package s4

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.ApolloResponse

/** Told of each GraphQL response with the trace id its call was sent under. */
interface OperationMap {
    fun handleResponse(call: ApolloCall<*>, response: ApolloResponse<*>, traceId: String?)
}
