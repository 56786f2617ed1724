/*
 * Declares a GraphQL union type whose three possible members come from the companions of
 * AppHeartbeat, AddedMultipleContexs and RemovedContext.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class RejectInvitationOutcome {
    companion object {
        val type: UnionType = UnionType("NGPFriendship_RejectInvitationOutcome",
                AppHeartbeat.set.putMetric(),
                AddedMultipleContexs.set.set(),
                RemovedContext.putMetric.putMetric()
        )
    }
}
