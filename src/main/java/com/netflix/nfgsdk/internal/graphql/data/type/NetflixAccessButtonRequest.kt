/*
 * Holds the Apollo object type descriptor NGPProgress_SaveSlotSuccess, reachable through the
 * getMetric companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NetflixAccessButtonRequest {
  companion object getMetric {
    /**
     * Returns the type built below; the companion finishes initializing before any outside call
     * reaches this.
     */
    fun diff(): ObjectType = type
    val type: ObjectType = ObjectType.Builder("NGPProgress_SaveSlotSuccess").build()
  }
}
