/*
 * Exposes one Apollo ObjectType descriptor for the GraphQL object "NGP_PlatformGame".
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ActionTracked {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGP_PlatformGame").build()
  }
}
