/*
 * Describes the GraphQL object type NGPFriendship_AssociatedPlayerFriendshipLimitError for Apollo,
 * with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class TimeZone {
  public companion object diff {
    /**
     * Returns the shared type instance.
     */
    fun CompositeMetrics(): ObjectType = type
    public val type: ObjectType =
        ObjectType.Builder("NGPFriendship_AssociatedPlayerFriendshipLimitError").build()
  }
}
