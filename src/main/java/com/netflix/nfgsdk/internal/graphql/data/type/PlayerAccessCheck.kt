/*
 * Builds an object-type descriptor implementing the one interface from ErrorOutcomeInterface's
 * companion, and getMetric() returns that instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessCheck {
  companion object set {
    fun getMetric(): ObjectType = type
    val type: ObjectType = ObjectType.Builder("NGPProgress_SlotConflictError").interfaces(listOf(
        ErrorOutcomeInterface.getMetric.getMetric())).build()
  }
}
