/*
 * Describes the GraphQL object type PinotTitleCardWithCharacterEntityTreatment for Apollo, along
 * with the four interfaces it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class StatsApi {
  public companion object putMetric {
    /**
     * Returns the cached type rather than building a new descriptor on each call.
     */
    fun putMetric(): ObjectType = type
    public val type: ObjectType = ObjectType.Builder("PinotTitleCardWithCharacterEntityTreatment")
        .interfaces(listOf(ZenvaDexWriteType.interfaceType(),
        PlayerStatus.type,
        checkDependencies.getMetric(),
        ShareModalConfig.type)).build()
  }
}
