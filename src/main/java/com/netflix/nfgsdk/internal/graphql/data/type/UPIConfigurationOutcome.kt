/*
 * Declares the GraphQL union UPIConfigurationOutcome as a companion value whose possible types are
 * exactly the two listed members.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class UPIConfigurationOutcome {
    companion object {
        val type: UnionType = UnionType(
            "UPIConfigurationOutcome",
            hasEntries.putMetric.getMetric(), FeatureConfigurationUnavailableType.type()
        )
    }
}
