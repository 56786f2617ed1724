/*
 * Builds one object-type descriptor declaring two interfaces, which are read from other companions
 * when this companion is initialised.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PerformanceTrace {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPFriendship").interfaces(listOf(
        WebViewGameplayEvent.getMetric.diff(), WebViewDebug.CompositeMetrics.set())).build()
  }
}
