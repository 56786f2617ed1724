/*
 * Holds a GraphQL object type descriptor with no interfaces, and putMetric returns that same
 * instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class DebugEvent {
  public companion object diff {
    fun putMetric(): ObjectType = type
    public val type: ObjectType = ObjectType.Builder("NGPFriendship_SendInvitationError").build()
  }
}
