/*
 * Builds the object type NGPLinks_LinkNotFoundError, which shares the single SeveredForVppa
 * interface with NGPLinks_LinkError in GameHeartbeat; getMetric() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GameplayEvent {
  companion object putMetric {
    private val eventType: ObjectType = ObjectType.Builder("NGPLinks_LinkNotFoundError")
        .interfaces(listOf(SeveredForVppa.set.putMetric()))
        .build()

    fun getMetric(): ObjectType = eventType
  }
}
