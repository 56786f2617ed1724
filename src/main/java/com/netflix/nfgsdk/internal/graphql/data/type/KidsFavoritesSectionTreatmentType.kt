/*
 * Describes the object type named PinotKidsFavoritesSectionTreatment, which differs from this
 * Kotlin object's name, with one interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object KidsFavoritesSectionTreatmentType {
  private val objectType: ObjectType = ObjectType.Builder("PinotKidsFavoritesSectionTreatment").interfaces(listOf(ErrorType.set.putMetric())).build()

  fun type(): ObjectType = objectType
}
