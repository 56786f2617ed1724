/*
 * Declares the suspend calls that send a GraphQL query or mutation and return Apollo's response,
 * each for an optional profile and request id.
 */
package com.netflix.nfgsdk.internal.graphql.b

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query

/** The Apollo 4 GraphQL client of the features (graphql.impl.set): getMetric sends a query, putMetric a mutation. */
interface set {
    suspend fun <Q : Query.Data> getMetric(
        query: Query<Q>,
        profileGuid: String? = null,
        requestUuid: String? = null
    ): ApolloResponse<Q>

    /**
     * priority may be null; its default is NORMAL.
     */
    suspend fun <M : Mutation.Data> putMetric(
        mutation: Mutation<M>,
        priority: com.netflix.mediaclient.a.a.c.d.set? = com.netflix.mediaclient.a.a.c.d.set.NORMAL,
        profileGuid: String? = null,
        withUserTokens: Boolean = false,
        requestUuid: String? = null,
        retryOnError: Boolean? = null
    ): ApolloResponse<M>
}
