package com.netflix.nfgsdk.internal.qoe.api.e

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.ApolloResponse

/** Times the Apollo 4 calls of the GraphQL client (graphql.impl.set) for the QoE reports. */
interface set {
    /** Opens a trace for the call, before its headers are added; null sends it untraced. */
    fun set(call: ApolloCall<*>): String?

    /** Told just before the call is sent. */
    fun CompositeMetrics(traceId: String?, operationName: String)

    /** Told of the call's response. */
    fun set(call: ApolloCall<*>, response: ApolloResponse<*>, traceId: String?)

    /** Closes the call's trace. */
    fun set(traceId: String?, operationName: String)
}
