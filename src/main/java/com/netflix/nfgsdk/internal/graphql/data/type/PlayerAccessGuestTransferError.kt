/*
 * Builds an object-type descriptor implementing one interface, read from Node's companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessGuestTransferError {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPPublicUser").interfaces(listOf(
        Node.getMetric.set())).build()
  }
}
