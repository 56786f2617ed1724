/*
 * Defines a fixed GraphQL query for the artwork URL of one hard-coded video, with a set artwork
 * type, light tone, forced branding and a height of 96. Apollo's runtime reads the document, id
 * and name from the companion and sends no variables. It parses the reply with the adapter from
 * adapter() into a tree of Data, GlobalAsset and Artwork objects. rootField() gives the selection
 * tree under the query root type of showBlockPlayerModal. Each result class compares by its single
 * field, and the operation itself equals any other instance.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.showBlockPlayerModal

class SystemMetricsLogger() : Query<SystemMetricsLogger.Data> {
  companion object {
    /**
     * The videos field is aliased to globalAssets, so Data exposes globalAssets instead of videos;
     * because every argument is fixed, each instance sends identical text.
     */
    val OPERATION_DOCUMENT: String
      get() = "query LocalizedNetflixGamesLogo { globalAssets: videos(videoIds: [80148069]) { artwork(params: { artworkType: NETFLIX_ORIGINAL_CROPPED features: { forceGenreBranding: NETFLIX_GAMES tone: LIGHT }  dimension: { height: 96 }  } ) { url } } }"

    const val OPERATION_ID: String =
        "6f56f87c-a7a0-46b7-9909-f7c50c6616cb"

    const val OPERATION_NAME: String = "LocalizedNetflixGamesLogo"
  }

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> =
    com.netflix.nfgsdk.internal.graphql.data.c.LocalizedNetflixGamesLogoAdapters.Data.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
  }

  override fun rootField(): CompiledField {
    val _field = CompiledField.Builder(
      name = "data",
      type = showBlockPlayerModal.query
    ).selections(com.netflix.nfgsdk.internal.graphql.data.e.LocalizedNetflixGamesLogoSelections.__root).build()
    return _field
  }

  override fun hashCode(): Int = this::class.hashCode()

  override fun equals(other: Any?): Boolean = other?.javaClass == this.javaClass

  class Data(
    val globalAssets: List<GlobalAsset?>?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (globalAssets != other.globalAssets) return false
      return true
    }

    /**
     * Kotlin's hashCode on a null reference returns 0, so a null list hashes without throwing; the
     * same applies to artwork and url below.
     */
    override fun hashCode(): Int = globalAssets.hashCode()

    override fun toString(): String = "Data(" +
      "globalAssets=${globalAssets}" +
    ")"

    companion object {
      const val FIELD_COUNT: Int = 8

    }
  }

  class GlobalAsset(
    val artwork: Artwork?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GlobalAsset) return false
      if (artwork != other.artwork) return false
      return true
    }

    override fun hashCode(): Int = artwork.hashCode()

    override fun toString(): String = "GlobalAsset(" +
      "artwork=${artwork}" +
    ")"
  }

  class Artwork(
    val url: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Artwork) return false
      if (url != other.url) return false
      return true
    }

    override fun hashCode(): Int = url.hashCode()

    override fun toString(): String = "Artwork(" +
      "url=${url}" +
    ")"
  }
}
