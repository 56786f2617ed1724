/*
 * Holds the compiled GraphQL object type LoginFailure and one argument definition named
 * supportsPasswordNotSet, both built once when the companion loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class getErrorString {
  companion object CompositeMetrics {
    /**
     * putMetric() and typeDefinition() return the same LoginFailure instance, so callers get one
     * shared object whichever accessor they use.
     */
    fun putMetric(): ObjectType = loginFailureType
    private val supportsPasswordNotSetArgument: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("supportsPasswordNotSet").build()

    private val loginFailureType: ObjectType = ObjectType.Builder("LoginFailure").build()

    fun argumentDefinition(): CompiledArgumentDefinition = supportsPasswordNotSetArgument

    fun typeDefinition(): ObjectType = loginFailureType
  }
}
