/*
 * Describes the GraphQL union NGPFriendship_RemoveFriendOutcome with three member object types,
 * built once at companion initialization and returned as the same instance from both accessors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class RemoveFriendOutcomeUnion {
    companion object {
        private val removeFriendOutcomeUnionType: UnionType = UnionType("NGPFriendship_RemoveFriendOutcome", Event.removeFriendType, EngagementState.CompositeMetrics.getMetric(), add.diff.getMetric())

        fun unionType(): UnionType = removeFriendOutcomeUnionType

        fun type(): UnionType = unionType()
    }
}
