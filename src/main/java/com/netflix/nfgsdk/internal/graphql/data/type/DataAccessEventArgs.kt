/*
 * Maps the GraphQL custom scalar JSON to kotlin.Any, so values of that scalar get no narrower
 * Kotlin type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

public class DataAccessEventArgs {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("JSON", "kotlin.Any")
  }
}
