/*
 * Holds the ObjectType descriptor for PinotStandardContinueEngagingSectionTreatment, built when
 * the companion initialises and returned by type(), directly or via reference.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotStandardContinueEngagingSectionTreatment(
) {
  class Reference(
  ) {
    fun type(): ObjectType = PinotStandardContinueEngagingSectionTreatment.type()}

  companion object {
    val reference: Reference = Reference()

    /**
     * Declares a single interface type.
     */
    private val type: ObjectType = ObjectType.Builder("PinotStandardContinueEngagingSectionTreatment").interfaces(listOf(ErrorType.set.putMetric())
      ).build()

    fun type(): ObjectType = type
  }
}
