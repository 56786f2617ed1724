/*
 * Exposes a single Apollo object-type descriptor with no parent interfaces, built once when the
 * Type companion first loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CompactConsolidatedLoggingEnvelope {
  companion object Type {
      private val objectValue: ObjectType =
          ObjectType.Builder("NGPFriendship_InvitedPlayerBlockedError").build()

    fun objectType(): ObjectType = objectValue
  }
}
