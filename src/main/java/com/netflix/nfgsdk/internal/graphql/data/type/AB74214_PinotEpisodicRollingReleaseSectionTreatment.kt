/*
 * Holds the ObjectType descriptor for AB74214_PinotEpisodicRollingReleaseSectionTreatment, built
 * once in the companion object; both type() and reference.type() return that one instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AB74214_PinotEpisodicRollingReleaseSectionTreatment(
) {
  class Reference(
  ) {
    fun type(): ObjectType = AB74214_PinotEpisodicRollingReleaseSectionTreatment.type()}

  companion object {
    val reference: Reference = Reference()

    /**
     * The object declares a single interface type.
     */
    private val type: ObjectType = ObjectType.Builder("AB74214_PinotEpisodicRollingReleaseSectionTreatment").interfaces(listOf(ErrorType.set.putMetric())
      ).build()

    fun type(): ObjectType = type
  }
}
