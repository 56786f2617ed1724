/*
 * Describes the GraphQL object type NGPFriendship_AcceptInvitationSuccess for Apollo, with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class TestAllocations {
  public companion object putMetric {
    /**
     * Returns the shared type instance.
     */
    fun getMetric(): ObjectType = type
    public val type: ObjectType = ObjectType.Builder("NGPFriendship_AcceptInvitationSuccess").build()
  }
}
