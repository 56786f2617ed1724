/*
 * Declares the client for GraphQL queries and mutations. Implementers provide only executeQuery
 * and executeMutation; every other member is a default that forwards to one of them with some
 * arguments fixed. These defaults leave profile and session null and, for mutations, use
 * RequestType.DEFAULT.
 */
package com.netflix.nfgsdk.internal.graphql.api

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import kotlinx.coroutines.runBlocking
import request.RequestType

/**
 * The Apollo 3 client the agents hand out (graphql.client.GraphQLRepositoryImpl). The implementation
 * sends queries and mutations; the other members are the names the callers reach them by.
 */
interface GraphQLRepository {

    suspend fun <D : Query.Data> executeQuery(
        query: Query<D>,
        profileGuid: String? = null,
        sessionId: String? = null
    ): ApolloResponse<D>

    suspend fun <D : Mutation.Data> executeMutation(
        mutation: Mutation<D>,
        type: RequestType = RequestType.DEFAULT,
        profileGuid: String? = null,
        noCache: Boolean = false,
        sessionId: String? = null
    ): ApolloResponse<D>

    suspend fun <D : Query.Data> execute(query: Query<D>, profileGuid: String? = null): ApolloResponse<D> =
        executeQuery(query, profileGuid)

    /**
     * A null type is turned into RequestType.DEFAULT before forwarding, because executeMutation's
     * type parameter is non-null.
     */
    suspend fun <D : Mutation.Data> execute(
        mutation: Mutation<D>,
        type: RequestType? = RequestType.DEFAULT,
        profileGuid: String? = null
    ): ApolloResponse<D> = executeMutation(mutation, type ?: RequestType.DEFAULT, profileGuid)

    /**
     * Forwards only the query, so profile and session stay null.
     */
    suspend fun <D : Query.Data> query(query: Query<D>): ApolloResponse<D> = executeQuery(query)

    suspend fun <D : Mutation.Data> mutate(
        mutation: Mutation<D>,
        type: RequestType? = RequestType.DEFAULT,
        profileGuid: String? = null,
        noCache: Boolean = false,
        sessionId: String? = null
    ): ApolloResponse<D> = executeMutation(mutation, type ?: RequestType.DEFAULT, profileGuid, noCache, sessionId)

    /**
     * runBlocking holds the calling thread until the response arrives or executeQuery throws.
     */
    fun <D : Query.Data> executeQuerySync(query: Query<D>): ApolloResponse<D> = runBlocking { executeQuery(query) }
}
