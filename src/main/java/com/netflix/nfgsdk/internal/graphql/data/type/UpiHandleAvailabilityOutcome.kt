/*
 * Holds the compiled GraphQL union UPIHandleAvailabilityOutcome, built once from three member
 * types and returned by typeDefinition().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class UpiHandleAvailabilityOutcome {
  companion object {
    /**
     * The schema name passed here is "UPIHandleAvailabilityOutcome", not the Kotlin class name.
     */
    private val unionType: UnionType = UnionType("UPIHandleAvailabilityOutcome", SocialDao.diff.CompositeMetrics(),
        UpiHandleUnavailable.typeDefinition(), UPIHandleUnavailableError.type)

    fun typeDefinition(): UnionType = unionType
  }
}
