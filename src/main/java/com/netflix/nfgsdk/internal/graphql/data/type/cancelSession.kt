/*
 * Maps the GraphQL scalar "String" to kotlin.String in one CustomScalarType, which getMetric
 * always returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

class cancelSession {
  companion object diff {
    private val type: CustomScalarType = CustomScalarType("String", "kotlin.String")

    fun getMetric(): CustomScalarType {
      return type
    }
  }
}
