/*
 * Typed result of a game-trailer fragment: a required game id and an optional recommended trailer
 * whose video carries nullable artwork and runtime.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class GameTrailer(
  val gameId: Int,
  val recommendedTrailer: RecommendedTrailer?
) : Fragment.Data {
  data class RecommendedTrailer(
    val video: Video?
  )

  data class OnViewable(
    val runtimeSec: Int?
  )

  data class Artwork(
    val url: String?,
    val key: String?
  )

  data class Video(
    val __typename: String,
    val videoId: Int,
    val artwork: Artwork?,
    val onViewable: OnViewable?
  )
}
