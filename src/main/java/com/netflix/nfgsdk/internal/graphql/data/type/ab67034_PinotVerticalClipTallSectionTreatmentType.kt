/*
 * Builds the ab67034_PinotVerticalClipTallSectionTreatment object type once, with
 * ErrorType.set.putMetric() as its interface; type() returns that instance each time.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ab67034_PinotVerticalClipTallSectionTreatmentType {
  companion object {
    private val objectType: ObjectType = ObjectType.Builder("ab67034_PinotVerticalClipTallSectionTreatment")
        .interfaces(listOf(ErrorType.set.putMetric()))
        .build()

    fun type(): ObjectType = objectType
  }
}
