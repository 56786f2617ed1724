/*
 * Builds PinotVerticallyOrderedMultiRowSectionTreatment once, with the single interface from
 * ErrorType.putMetric.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class showShareModal {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotVerticallyOrderedMultiRowSectionTreatment").interfaces(listOf(
        ErrorType.putMetric())).build()
  }
}
