package com.netflix.nfgsdk.internal.graphql.impl.b

import com.apollographql.apollo.ApolloClient

/** Gives the Apollo 4 client the GraphQL client (graphql.impl.set) sends its calls on. */
interface CompositeMetrics {
    fun getMetric(): ApolloClient
}
