/*
 * Holds the compiled GraphQL object type UPIHandleConfiguration, built once with one interface and
 * returned by typeDefinition().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class UpiHandleConfiguration {
  companion object {
    private val objectType: ObjectType = ObjectType.Builder("UPIHandleConfiguration")
        .interfaces(listOf(Node.getMetric.set())).build()

    fun typeDefinition(): ObjectType = objectType
  }
}
