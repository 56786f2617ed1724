/*
 * Holds the compiled GraphQL object type UPIHandleUnavailable, built once with one interface; the
 * availability union reads it through typeDefinition().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class UpiHandleUnavailable {
  companion object {
    private val objectType: ObjectType = ObjectType.Builder("UPIHandleUnavailable").interfaces(listOf(
        ErrorOutcomeInterface.getMetric.getMetric())).build()

    fun typeDefinition(): ObjectType = objectType
  }
}
