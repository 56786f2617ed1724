/*
 * Builds the Apollo ObjectType for "PinotSuggestionsSectionTreatment", declaring the single
 * interface taken from ErrorType.interfaceType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AggregatedStat {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotSuggestionsSectionTreatment").interfaces(listOf(
        com.netflix.nfgsdk.internal.graphql.data.type.ErrorType.interfaceType)).build()
  }
}
