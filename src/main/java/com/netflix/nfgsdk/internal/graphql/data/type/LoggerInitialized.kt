/*
 * Holds the Apollo descriptor of a GraphQL object type that lists no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class LoggerInitialized {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPInGameConfig").build()
  }
}
