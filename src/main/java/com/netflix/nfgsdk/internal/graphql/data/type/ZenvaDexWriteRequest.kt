package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ZenvaDexWriteRequest {
  companion object putMetric {
      fun set(): ObjectType = objectValue
      /**
       * Object descriptor without interfaces, also listed as a member of ZenvaDexReadRequest's
       * union.
       */
      private val objectValue: ObjectType = ObjectType.Builder("NGPPlayer_ResetPreferredLanguageSuccess").build()

    fun objectType(): ObjectType = objectValue
  }
}
