/*
 * Holds the Apollo descriptor of a GraphQL object type with seven interfaces, each read through
 * another companion's accessor, so those companions initialize first.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class LeaderboardService {
  public companion object set {
    /**
     * Returns the descriptor built below.
     */
    fun diff(): ObjectType = type
    public val type: ObjectType = ObjectType.Builder("PinotBoxshotWithReminderEntityTreatment")
        .interfaces(listOf(
          OpenView.putMetric.getMetric(),
          ZenvaDexWriteType.diff.putMetric(),
          NotificationSource.set.set(),
          PlayerStatus.set.CompositeMetrics(),
          checkDependencies.set.getMetric(),
          LocationCompanion.putMetric.diff(),
          ShareModalConfig.putMetric.CompositeMetrics()
        ))
        .build()
  }
}
