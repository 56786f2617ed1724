/*
 * Holds the compiled GraphQL union UPIHandleConfigurationOutcome, whose two members are
 * UpiHandleConfiguration's type and a feature-unavailable type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class UpiHandleConfigurationOutcome {
  companion object {
    private val unionType: UnionType = UnionType("UPIHandleConfigurationOutcome",
        UpiHandleConfiguration.typeDefinition(), FeatureConfigurationUnavailableType.type())

    fun typeDefinition(): UnionType = unionType
  }
}
