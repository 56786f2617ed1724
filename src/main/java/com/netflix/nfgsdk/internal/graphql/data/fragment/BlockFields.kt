package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListBlocksStart

/**
 * Fragment data of a block between two players (read by build.set): its status and when it was
 * created. The accessor names are the ones build.kt uses.
 */
data class StatefulSystemMetricsCollector(
  val block: putMetric,
) : Fragment.Data {
  fun diff() = block

  data class putMetric(
    val status: SocialListBlocksStart,
    val createdAt: Any?,
  ) {
    fun set() = status
    fun diff() = createdAt
  }
}
