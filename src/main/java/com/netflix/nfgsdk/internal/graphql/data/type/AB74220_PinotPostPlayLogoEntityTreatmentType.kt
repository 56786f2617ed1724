/*
 * Builds the AB74220_PinotPostPlayLogoEntityTreatment object type once, with
 * ZenvaDexWriteType.diff.putMetric() as its only interface; type() returns that same instance on
 * every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AB74220_PinotPostPlayLogoEntityTreatmentType {
  companion object {
    private val objectType: ObjectType = ObjectType.Builder("AB74220_PinotPostPlayLogoEntityTreatment")
        .interfaces(listOf(ZenvaDexWriteType.diff.putMetric()))
        .build()

    fun type(): ObjectType = objectType
  }
}
