/*
 * Describes, as compiled selections, a request that fetches video entries under the alias
 * globalAssets and, for each, the url of one artwork. Every argument value in this tree is a fixed
 * literal rather than a variable, so the tree takes no input. The nesting runs root → globalAssets
 * → artwork → url.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.list
import com.netflix.nfgsdk.internal.graphql.data.type.cancelSession
import com.netflix.nfgsdk.internal.graphql.data.type.showBlockPlayerModal

/**
 * Compiled selections of LocalizedNetflixGamesLogo (SystemMetricsLogger). The arguments are the
 * literals of the document; Video and Artwork are named here only for the selection tree.
 */
object LocalizedNetflixGamesLogoSelections {
  private val artwork: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "url", type = cancelSession.getMetric()).build()
  )

  /**
   * artwork takes a single object-valued params argument made of the artwork type, nested feature
   * settings and a dimension with height 96. Any edit here must also be made to the literals in
   * the document, or the two will describe different requests.
   */
  private val globalAssets: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "artwork", type = ObjectType.Builder("Artwork").build())
      .arguments(listOf(CompiledArgument.Builder(showBlockPlayerModal.params).value(mapOf(
        "artworkType" to "NETFLIX_ORIGINAL_CROPPED",
        "features" to mapOf("forceGenreBranding" to "NETFLIX_GAMES", "tone" to "LIGHT"),
        "dimension" to mapOf("height" to 96)
      )).build()))
      .selections(artwork).build()
  )

  /**
   * The schema field is videos, but its data arrives under the key globalAssets. videoIds is a
   * one-element list, and the field's type is a list of the Video interface.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "videos", type = InterfaceType.Builder("Video").build().list())
      .alias("globalAssets")
      .arguments(listOf(CompiledArgument.Builder(showBlockPlayerModal.videoIds).value(listOf(80148069)).build()))
      .selections(globalAssets).build()
  )
}
