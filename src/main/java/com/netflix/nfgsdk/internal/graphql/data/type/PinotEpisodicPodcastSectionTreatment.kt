/*
 * Builds, once in the companion, the ObjectType for PinotEpisodicPodcastSectionTreatment, with the
 * one interface from ErrorType.set.putMetric(). type() returns that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

@Suppress("NAME_SHADOWING", "UNUSED_VARIABLE", "ClassName")
class PinotEpisodicPodcastSectionTreatment {
  companion object {
    private val type: ObjectType = ObjectType.Builder("PinotEpisodicPodcastSectionTreatment")
        .interfaces(listOf(ErrorType.set.putMetric())).build()

    fun type(): ObjectType {
      return type
    }
  }
}
