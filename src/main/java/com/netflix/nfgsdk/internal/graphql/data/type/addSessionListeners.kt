/*
 * Builds one ObjectType named "ConsumerCountry" when the companion is first used, listing
 * Node.getMetric.set() as its interface; set returns that instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class addSessionListeners {
  companion object CompositeMetrics {
    private val type: ObjectType = ObjectType.Builder("ConsumerCountry")
        .interfaces(listOf(Node.getMetric.set()))
        .build()

    fun set(): ObjectType {
      return type
    }
  }
}
