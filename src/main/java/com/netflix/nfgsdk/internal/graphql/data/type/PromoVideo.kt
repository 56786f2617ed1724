/*
 * Name-only GraphQL object type metadata with no declared interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PromoVideo {
  companion object {
    val type: ObjectType = ObjectType.Builder("PromoVideo").build()
  }
}
