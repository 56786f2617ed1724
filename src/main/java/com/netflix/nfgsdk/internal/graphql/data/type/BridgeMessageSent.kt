/*
 * Declares the GraphQL object type NGPSocial_AcknowledgeNotificationError, which implements the
 * error-outcome interface from BridgeMessageReceived, so building it initializes that companion
 * first.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class BridgeMessageSent {


  companion object CompositeMetrics {
    fun putMetric(): ObjectType = nGPSocialAcknowledgeNotificationError
    private val nGPSocialAcknowledgeNotificationError: ObjectType =
        ObjectType.Builder("NGPSocial_AcknowledgeNotificationError")
        .interfaces(listOf(BridgeMessageReceived.errorOutcomeType())) .build()

    fun acknowledgeType(): ObjectType = nGPSocialAcknowledgeNotificationError
  }
}
