/*
 * Describes the schema object PinotBillboardSectionTreatment, which implements the interface that
 * ErrorType.set.putMetric() returns, and hands it out through diff().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotBillboardSectionTreatmentType {
  companion object putMetric {
    private val statusType: ObjectType = ObjectType.Builder("PinotBillboardSectionTreatment")
        .interfaces(listOf(ErrorType.set.putMetric()))
        .build()

    /**
     * Every call returns the one instance built when the companion was initialized.
     */
    fun diff(): ObjectType = statusType
  }
}
