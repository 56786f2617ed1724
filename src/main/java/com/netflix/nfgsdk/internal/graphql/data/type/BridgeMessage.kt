/*
 * Declares the GraphQL object type NGPSignupRequired with no interfaces, returned unchanged by
 * both CompositeMetrics() and signupRequiredType().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class BridgeMessage {


  companion object CompositeMetrics {
    fun CompositeMetrics(): ObjectType = nGPSignupRequired
    private val nGPSignupRequired: ObjectType = ObjectType.Builder("NGPSignupRequired")
        .build()

    fun signupRequiredType(): ObjectType = nGPSignupRequired
  }
}
