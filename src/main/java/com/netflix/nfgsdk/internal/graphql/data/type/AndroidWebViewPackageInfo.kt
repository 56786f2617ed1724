/*
 * Holds the Apollo ObjectType for "NGPFriendship_CurrentPlayerFriendshipLimitError"; getMetric()
 * returns that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AndroidWebViewPackageInfo {
  companion object CompositeMetrics {
    fun getMetric(): ObjectType = type
    val type: ObjectType = ObjectType.Builder("NGPFriendship_CurrentPlayerFriendshipLimitError").build()
  }
}
