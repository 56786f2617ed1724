/*
 * Builds one Apollo ObjectType named PinotCategoricalSectionTreatment, once, in the companion,
 * declaring the single interface returned by ErrorType.set.putMetric().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ErrorCodesCommon {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotCategoricalSectionTreatment")
        .interfaces(listOf(
            ErrorType.set.putMetric())
        ).build()
  }
}
