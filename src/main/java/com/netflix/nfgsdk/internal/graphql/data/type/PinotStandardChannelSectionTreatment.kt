/*
 * Holds the compiled GraphQL object type PinotStandardChannelSectionTreatment, built once with one
 * interface and returned by typeDefinition().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotStandardChannelSectionTreatment {
  companion object {
    private val objectType: ObjectType = ObjectType.Builder("PinotStandardChannelSectionTreatment").interfaces(
        listOf(ErrorType.set.putMetric())).build()

    fun typeDefinition(): ObjectType = objectType
  }
}
