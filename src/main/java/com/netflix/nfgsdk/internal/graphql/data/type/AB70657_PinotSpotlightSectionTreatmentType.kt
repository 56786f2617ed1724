/*
 * Builds the AB70657_PinotSpotlightSectionTreatment object type once, when the companion
 * initializes, with one interface; type() returns that same instance on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AB70657_PinotSpotlightSectionTreatmentType {
  companion object {
    private val objectType: ObjectType = ObjectType.Builder("AB70657_PinotSpotlightSectionTreatment")
        .interfaces(listOf(ErrorType.set.putMetric()))
        .build()

    fun type(): ObjectType = objectType
  }
}
