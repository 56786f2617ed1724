/*
 * Holds the descriptor for a GraphQL object type that declares no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class DeepLinkInput {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPAppQoeTrackingConfig").build()
  }
}
