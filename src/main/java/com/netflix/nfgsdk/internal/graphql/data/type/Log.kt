/*
 * Holds the Apollo descriptor of a GraphQL object type that declares no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class Log {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPSocial_Evidence").build()
  }
}
