/*
 * Object type metadata with one interface, the same one the continue-watching and clip grid
 * treatments declare.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotTextButtonWithChevronSectionTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotTextButtonWithChevronSectionTreatment")
      .interfaces(listOf(ErrorType.set.putMetric()))
      .build()
  }
}
