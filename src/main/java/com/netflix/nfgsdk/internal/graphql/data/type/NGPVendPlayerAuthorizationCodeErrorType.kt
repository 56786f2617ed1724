/*
 * Exposes one ObjectType for NGPVendPlayerAuthorizationCodeError through a companion object named
 * set. Both set() and type() return the same instance, which is built once when the companion
 * first initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

@Suppress("NAME_SHADOWING", "UNUSED_VARIABLE", "ClassName")
class createSessionEndedEvent {
  companion object set {
    fun set(): ObjectType = type
    private val type: ObjectType = ObjectType.Builder("NGPVendPlayerAuthorizationCodeError").build()

    fun type(): ObjectType {
      return type
    }
  }
}
