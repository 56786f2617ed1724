/*
 * Maps the GraphQL Int scalar to kotlin.Int in one shared descriptor returned by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

object IntScalarType {
  private val scalarType: CustomScalarType = CustomScalarType("Int", "kotlin.Int")

  fun type(): CustomScalarType = scalarType
}
