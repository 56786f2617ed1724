/*
 * Holds the Apollo descriptor of a GraphQL object type without any interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class LoggerState {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Image").build()
  }
}
