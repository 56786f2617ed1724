@file:JvmName("putMetric")

package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.network.http.HttpInfo

fun <D : Operation.Data> ApolloResponse<D>.CompositeMetrics(): Boolean =
    errors?.firstOrNull { error -> error.extensions?.get("errorType") == "PERMISSION_DENIED" } != null

/**
 * The header name is matched case-insensitively.
 */
fun <D : Operation.Data> ApolloResponse<D>.getMetric(): String? =
    executionContext[HttpInfo]
        ?.headers
        ?.firstOrNull { it.name.equals("X-Netflix-TraceId", ignoreCase = true) }
        ?.value

/**
 * Checked in order: permission denied gives -3, other errors or null data give -1, and success
 * gives null.
 */
fun <D : Operation.Data> ApolloResponse<D>.putMetric(): Int? = when {
    CompositeMetrics() -> -3
    hasErrors() || data == null -> -1
    else -> null
}

/** The error code of [putMetric] under the name the features call it by. */
fun <D : Operation.Data> ApolloResponse<D>.getErrorCode(): Int? = putMetric()

/** A permission-denied error: the player has not been selected. */
fun <D : Operation.Data> ApolloResponse<D>.isPlayerNotSelected(): Boolean = CompositeMetrics()

/** The first GraphQL error's message, or null when there is none. */
fun <D : Operation.Data> ApolloResponse<D>.getErrorMessage(): String? = errors?.firstOrNull()?.message
