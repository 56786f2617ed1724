/*
 * Holds the compiled GraphQL object type CREX_PinotConversationalCardEntityTreatment, built once
 * with two interface types and handed out by typeDefinition().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CREX_PinotConversationalCardEntityTreatment {
  companion object {
    private val conversationalCardType: ObjectType = ObjectType.Builder("CREX_PinotConversationalCardEntityTreatment")
        .interfaces(listOf(ZenvaDexWriteType.diff.putMetric(), ShareModalConfig.putMetric.CompositeMetrics())).build()

    fun typeDefinition(): ObjectType = conversationalCardType
  }
}
