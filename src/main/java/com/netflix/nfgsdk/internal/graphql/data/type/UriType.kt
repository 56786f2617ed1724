package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * A scalar that can be used to identify a unique resource.
 */
object UriType {
  /**
   * Maps the GraphQL "Uri" scalar to kotlin.Any, so callers must cast values themselves.
   */
  private val type: CustomScalarType = CustomScalarType(
    name = "Uri",
    className = "kotlin.Any"
  )

  fun type(): CustomScalarType = type

  object Accessors {
    fun type(): CustomScalarType = UriType.type()
  }
}
