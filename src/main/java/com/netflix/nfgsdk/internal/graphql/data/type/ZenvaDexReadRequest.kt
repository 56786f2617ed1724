/*
 * Defines a union type with two member object descriptors, from ZenvaDexWriteRequest and
 * AuthCheckSucceeded, read when Type initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class ZenvaDexReadRequest {
  companion object Type {
      private val unionValue: UnionType = UnionType(
          "NGPPlayer_ResetPreferredLanguageOutcome",
          ZenvaDexWriteRequest.objectType(),
          AuthCheckSucceeded.putMetric.getMetric()
      )

    fun unionType(): UnionType = unionValue
  }
}
