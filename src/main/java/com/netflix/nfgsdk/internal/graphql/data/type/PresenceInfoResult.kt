/*
 * Holds one GraphQL interface type descriptor in its companion, which set hands back as the same
 * instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class PresenceInfoResult {
  public companion object getMetric {
    public val type: InterfaceType = InterfaceType.Builder(name = "PromotableVideo").build()
    fun set(): InterfaceType = type
  }
}
