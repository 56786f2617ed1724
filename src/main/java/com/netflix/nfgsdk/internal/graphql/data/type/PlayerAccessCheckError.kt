/*
 * Builds an object-type descriptor that implements the single interface taken from
 * ErrorOutcomeInterface's companion, and getMetric() returns it again.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessCheckError {
  companion object CompositeMetrics {
    fun getMetric(): ObjectType = type
    val type: ObjectType = ObjectType.Builder("NGPProgress_SnapshotChecksumError").interfaces(listOf(
        ErrorOutcomeInterface.getMetric.getMetric())).build()
  }
}
