/*
 * Builds the object type NGPLinks_LinkError implementing one interface from SeveredForVppa;
 * putMetric() returns the single built instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GameHeartbeat {
  companion object putMetric {
    private val linkType: ObjectType = ObjectType.Builder("NGPLinks_LinkError")
        .interfaces(listOf(SeveredForVppa.set.putMetric()))
        .build()

    fun putMetric(): ObjectType = linkType
  }
}
