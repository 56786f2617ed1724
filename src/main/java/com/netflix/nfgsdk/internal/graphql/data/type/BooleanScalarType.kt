/*
 * Maps the GraphQL Boolean scalar to kotlin.Boolean in one shared descriptor returned by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

object BooleanScalarType {
  private val scalarType: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")

  fun type(): CustomScalarType = scalarType
}
