/*
 * Holds the GraphQL object type named NGPProfile, built once with no interfaces and returned by
 * diff().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class FetchPlayerAutoGenHandlesEnd {
  companion object putMetric {
    private val profileType: ObjectType = ObjectType.Builder("NGPProfile").build()

    fun diff(): ObjectType = profileType
  }
}
