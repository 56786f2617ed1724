/*
 * Exposes one Apollo ObjectType descriptor for the GraphQL object "NGP_GameSunset".
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ActionWithStructuredTracked {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGP_GameSunset").build()
  }
}
