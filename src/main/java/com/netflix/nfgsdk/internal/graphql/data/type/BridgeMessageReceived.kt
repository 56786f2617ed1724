/*
 * Declares the GraphQL interface NGPSocial_ErrorOutcome with no parent interfaces; the acknowledge
 * error type in BridgeMessageSent implements it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class BridgeMessageReceived {


  companion object set {
    private val nGPSocialErrorOutcome: InterfaceType = InterfaceType.Builder("NGPSocial_ErrorOutcome")
        .build()

    fun errorOutcomeType(): InterfaceType = nGPSocialErrorOutcome
    fun diff(): InterfaceType = nGPSocialErrorOutcome
  }
}
