/*
 * Describes the PinotMyListSectionTreatment object type, using the same ErrorType.set.putMetric()
 * interface as the other section treatments.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object PinotMyListSectionTreatmentType {
  private val objectType: ObjectType = ObjectType.Builder("PinotMyListSectionTreatment").interfaces(listOf(ErrorType.set.putMetric())).build()

  fun type(): ObjectType = objectType
}
