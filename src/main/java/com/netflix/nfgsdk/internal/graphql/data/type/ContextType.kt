package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

import kotlin.collections.listOf

class ContextType {
  companion object putMetric {
      fun diff(): ObjectType = objectValue
      /**
       * Five parent interfaces, two of them shared with ZenvaDexRequestStatus; each supplying
       * companion initializes when this value is built.
       */
      private val objectValue: ObjectType = ObjectType.Builder("IrmaStandardBillboardEntityTreatment")
          .interfaces(listOf(
              CommandValue.interfaceType(),
              IrmaUnifiedEntityWrapper.set.CompositeMetrics(),
              Node.getMetric.set(),
              ZenvaDexWriteType.interfaceType(),
              NotificationSource.set.set()
          ))
          .build()

    fun objectType(): ObjectType = objectValue
  }
}
