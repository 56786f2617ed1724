/*
 * Holds the ObjectType descriptor for PinotPostPlayPreviewSectionTreatment, built when the
 * companion initialises and returned by type(), directly or via reference.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotPostPlayPreviewSectionTreatment(
) {
  class Reference(
  ) {
    fun type(): ObjectType = PinotPostPlayPreviewSectionTreatment.type()}

  companion object {
    val reference: Reference = Reference()

    /**
     * Declares one interface, the same as the other section treatments here.
     */
    private val type: ObjectType = ObjectType.Builder("PinotPostPlayPreviewSectionTreatment").interfaces(listOf(ErrorType.set.putMetric())
      ).build()

    fun type(): ObjectType = type
  }
}
