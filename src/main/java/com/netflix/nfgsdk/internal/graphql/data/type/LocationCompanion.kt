/*
 * Holds an Apollo interface descriptor that object types such as LeaderboardPage list through
 * diff.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class LocationCompanion {
  public companion object putMetric {
    public val type: InterfaceType = InterfaceType.Builder("PinotPageTrackingInfo").build()
    fun diff(): InterfaceType = type
  }
}
