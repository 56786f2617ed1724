/*
 * Describes a GraphQL object type that implements the interfaces held by LocalizedString.type and
 * Node.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class CrossPlatformSharedMetadata {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPLocalizedString").interfaces(listOf(LocalizedString.type,
        Node.type)).build()
  }
}
