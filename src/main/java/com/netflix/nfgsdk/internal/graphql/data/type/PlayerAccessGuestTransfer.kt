/*
 * Builds an object-type descriptor implementing the one interface from ErrorOutcomeInterface's
 * companion, exposed through both CompositeMetrics() and the type field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessGuestTransfer {
  companion object diff {
    fun CompositeMetrics(): ObjectType = type
    val type: ObjectType = ObjectType.Builder("NGPProgress_ValidationError").interfaces(listOf(
        ErrorOutcomeInterface.getMetric.getMetric())).build()
  }
}
