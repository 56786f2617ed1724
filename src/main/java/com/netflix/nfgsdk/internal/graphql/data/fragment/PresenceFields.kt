package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerDisconnected

/**
 * Fragment data of a player's presence (read by eventAdded.CompositeMetrics): its status, the app
 * (game) it is in, and since when. The accessor names are the ones eventAdded.kt uses.
 */
data class sendPriority(
  val presence: putMetric?,
) : Fragment.Data {
  fun CompositeMetrics() = presence

  data class putMetric(
    val status: ExternalControllerDisconnected?,
    val app: getMetric?,
    val activeAt: Any?,
  ) {
    fun set() = status
    fun diff() = app
    fun CompositeMetrics() = activeAt
  }

  data class getMetric(
    val game: CompositeMetrics?,
  ) {
    fun putMetric() = game
  }

  data class CompositeMetrics(
    val gameId: Int,
    val title: String?,
  ) {
    fun set() = gameId
    fun diff() = title
  }
}
