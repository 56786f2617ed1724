/*
 * Describes the schema object type AB71816_PinotAudioAndSubtitlesTabSectionTreatment with one
 * interface, built once and returned by every type() call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object AB71816_PinotAudioAndSubtitlesTabSectionTreatmentType {
  private val objectType: ObjectType = ObjectType.Builder("AB71816_PinotAudioAndSubtitlesTabSectionTreatment").interfaces(listOf(ErrorType.set.putMetric())).build()

  fun type(): ObjectType = objectType
}
