/*
 * Exposes one Apollo ObjectType descriptor for the GraphQL object "NGPLinks_GeneratedLink".
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ApiError {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPLinks_GeneratedLink").build()
  }
}
