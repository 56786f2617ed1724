/*
 * Declares the GraphQL object type PinotEntityPlaybackAction for Apollo, built once as a companion
 * value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotEntityPlaybackAction {
  public companion object {
    /**
     * The type implements three interfaces, reached through AppStateType, Trackable and
     * SubmitStatRecordResult.
     */
    public val type: ObjectType =
        ObjectType.Builder("PinotEntityPlaybackAction")
            .interfaces(listOf(AppStateType.set.getMetric(), Trackable.set.getMetric(),
                SubmitStatRecordResult.CompositeMetrics.getMetric()))
            .build()
  }
}
