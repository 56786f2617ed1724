/*
 * Same shape as CompositeMetricsCollector: a separately named object-type descriptor sharing the
 * single parent interface from ErrorType.set.putMetric().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

import kotlin.collections.listOf

class CompositeMetricsCollectorBuilder {
  companion object Type {
      private val objectValue: ObjectType = ObjectType.Builder("AB71816_PinotStandardTabSectionTreatment")
          .interfaces(listOf(ErrorType.set.putMetric()))
          .build()

    fun objectType(): ObjectType = objectValue
  }
}
