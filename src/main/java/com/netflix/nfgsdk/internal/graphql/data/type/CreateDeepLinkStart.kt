/*
 * Holds an interface-free GraphQL object type that is one member of the union in
 * CurrentProfileGetError. diff returns the same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class CreateDeepLinkStart {
  public companion object set {
    fun diff(): ObjectType = type
    public val type: ObjectType = ObjectType.Builder("NGPPlayer_SavePreferredLanguageSuccess").build()
  }
}
