package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.DetailsPage

/**
 * Fragment data of PinotAppIconEntityTreatment (read by readNumber.readNumber_ResponseAdapter):
 * the unified entity, the onPress action and the contextual artwork, all optional.
 */
data class rewind(
  val unifiedEntity: toString?,
  val onPress: putMetric?,
  val contextualArtwork: set?,
) : Fragment.Data {
  fun getMetric() = unifiedEntity
  fun CompositeMetrics() = onPress
  fun putMetric() = contextualArtwork

  /** The unified entity: its game fields and its sub-game info when it is a Game. */
  data class toString(val __typename: String, val onGame: CompositeMetrics?, val subGameInfo: logEvent?) {
    fun CompositeMetrics() = __typename
    fun getMetric() = onGame
    fun diff() = subGameInfo
  }

  data class CompositeMetrics(
    val gameId: Int,
    val detailsPageType: DetailsPage,
    val unifiedEntityId: String,
    val title: String?,
    val tags: List<getMetric?>?,
  ) {
    fun getMetric() = gameId
    fun set() = detailsPageType
    fun CompositeMetrics() = unifiedEntityId
    fun diff() = title
    fun putMetric() = tags
  }

  /** A tag of the game. */
  data class getMetric(val id: Int?, val displayName: String?, val isDisplayable: Boolean?) {
    fun getMetric() = id
    fun set() = displayName
    fun putMetric() = isDisplayable
  }

  /** The onPress action, kept whole as the AnyAction fragment. */
  data class putMetric(val __typename: String, val anyAction: AnyAction) {
    fun CompositeMetrics() = __typename
    fun diff() = anyAction
  }

  data class set(val icon: diff?) {
    fun CompositeMetrics() = icon
  }

  /** The icon image, kept whole as the BasicImage fragment. */
  data class diff(val __typename: String, val basicImage: CompositeMetricsCollector) {
    fun CompositeMetrics() = __typename
    fun set() = basicImage
  }
}
