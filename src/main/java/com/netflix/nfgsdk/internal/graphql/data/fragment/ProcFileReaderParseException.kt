/*
 * Holds a carousel section fragment whose optional entities pair a typename with a required
 * DeviceBatteryMetrics value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

public data class ProcFileReaderParseException(
  public val entities: Entities?,
) : Fragment.Data {
  public override fun toString(): String = "PinotCarouselSection(entities=$entities)"

  public data class Entities(
    public val __typename: String,
    public val pinotEntityConnection: DeviceBatteryMetrics,
  )
}
