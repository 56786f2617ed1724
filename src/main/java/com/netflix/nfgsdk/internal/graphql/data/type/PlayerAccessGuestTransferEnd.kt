/*
 * Builds an object-type descriptor implementing only ErrorOutcomeInterface's interface, and
 * getMetric() hands back the same prebuilt instance on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessGuestTransferEnd {
  companion object set {
    fun getMetric(): ObjectType = type
    val type: ObjectType = ObjectType.Builder("NGPProgress_SlotNotFoundError").interfaces(listOf(
        ErrorOutcomeInterface.getMetric.getMetric())).build()
  }
}
