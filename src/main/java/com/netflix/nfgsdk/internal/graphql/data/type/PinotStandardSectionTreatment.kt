/*
 * Holds the ObjectType descriptor for PinotStandardSectionTreatment, built once in the companion
 * and returned by type() and reference.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotStandardSectionTreatment(
) {
  class Reference(
  ) {
    fun type(): ObjectType = PinotStandardSectionTreatment.type()}

  companion object {
    val reference: Reference = Reference()

    /**
     * Declares one interface type.
     */
    private val type: ObjectType = ObjectType.Builder("PinotStandardSectionTreatment").interfaces(listOf(ErrorType.set.putMetric())
      ).build()

    fun type(): ObjectType = type
  }
}
