/*
 * Builds an Apollo object-type descriptor with one parent interface from
 * ErrorType.set.putMetric(), which initializes that companion first.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

import kotlin.collections.listOf

class CompositeMetricsCollector {
  companion object Type {
      private val objectValue: ObjectType = ObjectType.Builder("AB71816_PinotDetailsTabSectionTreatment")
          .interfaces(listOf(ErrorType.set.putMetric()))
          .build()

    fun objectType(): ObjectType = objectValue
  }
}
