/*
 * Holds this GraphQL object type's name and its single implemented interface as metadata, built
 * once in the companion object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AB74427_PinotVerticalClipGridWithModuleSectionTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("AB74427_PinotVerticalClipGridWithModuleSectionTreatment")
      .interfaces(listOf(ErrorType.set.putMetric()))
      .build()
  }
}
