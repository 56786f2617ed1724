/*
 * Holds a GraphQL object type descriptor with no interfaces, and set returns that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class CurrentProfile {
  public companion object diff {
    fun set(): ObjectType = type
    public val type: ObjectType = ObjectType.Builder("PinotPrePostPlayDefaultButton").build()
  }
}
