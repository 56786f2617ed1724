/*
 * Builds the PinotEmptySectionTreatment object type once, with ErrorType.set.putMetric() as its
 * single interface; type() hands out that instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEmptySectionTreatmentType {
  companion object {
    private val objectType: ObjectType = ObjectType.Builder("PinotEmptySectionTreatment")
        .interfaces(listOf(ErrorType.set.putMetric()))
        .build()

    fun type(): ObjectType = objectType
  }
}
