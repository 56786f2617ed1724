/*
 * Exposes one Apollo ObjectType descriptor for the GraphQL object "NGPLinks_GenerateLinkSuccess".
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ApiBase {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPLinks_GenerateLinkSuccess").build()
  }
}
