/*
 * Builds a single Apollo ObjectType, PinotCharacterSectionTreatment, once, declaring the one
 * interface from ErrorType.set.putMetric().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ErrorCodesStats {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotCharacterSectionTreatment")
        .interfaces(listOf(
            ErrorType.set.putMetric())
        ).build()
  }
}
