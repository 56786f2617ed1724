/*
 * Defines the GraphQL union NGPCheckAccessOutcome over JsonSerializer.CompositeMetrics() and
 * MaturityLevel.accessDeniedError, fixed when this companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class CLContext {


  companion object {
    private val nGPCheckAccessOutcome: UnionType = UnionType("NGPCheckAccessOutcome",
        JsonSerializer.CompositeMetrics(), MaturityLevel.accessDeniedError)

    fun outcomeType(): UnionType = nGPCheckAccessOutcome
  }
}
