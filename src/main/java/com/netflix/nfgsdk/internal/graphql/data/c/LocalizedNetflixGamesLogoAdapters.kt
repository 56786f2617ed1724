/*
 * Three nested response adapters: Data reads globalAssets, each GlobalAsset reads artwork, and
 * each Artwork reads url. Each adapter loops on selectName over its single name and hands the
 * nested value to the next adapter through obj(), nullable() and list() wrappers. Every field is
 * nullable, so an absent or null field becomes null instead of an error. toJson writes the same
 * shape back out.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLogger

/** Response adapters of LocalizedNetflixGamesLogo (SystemMetricsLogger): globalAssets[].artwork.url. */
object LocalizedNetflixGamesLogoAdapters {
  object Data : Adapter<SystemMetricsLogger.Data> {
    val RESPONSE_NAMES: List<String> = listOf("globalAssets")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsLogger.Data {
      var globalAssets: List<SystemMetricsLogger.GlobalAsset?>? = null
      // The loop ends as soon as selectName returns anything other than 0, which includes reaching
      // the end of the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // globalAssets is a nullable list of nullable objects, so [null, {"artwork": ...}] keeps
          // the null entry at index 0.
          0 -> globalAssets = GlobalAsset.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent globalAssets gives null here; missingField is not used.
      return SystemMetricsLogger.Data(globalAssets)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemMetricsLogger.Data) {
      writer.name("globalAssets")
      // A null list is written as JSON null.
      GlobalAsset.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.globalAssets)
    }
  }

  object GlobalAsset : Adapter<SystemMetricsLogger.GlobalAsset> {
    val RESPONSE_NAMES: List<String> = listOf("artwork")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsLogger.GlobalAsset {
      var artwork: SystemMetricsLogger.Artwork? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // artwork is nullable, and obj() handles opening and closing its object.
          0 -> artwork = Artwork.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent artwork leaves null.
      return SystemMetricsLogger.GlobalAsset(artwork)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemMetricsLogger.GlobalAsset) {
      writer.name("artwork")
      Artwork.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
    }
  }

  object Artwork : Adapter<SystemMetricsLogger.Artwork> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsLogger.Artwork {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // url is the only field read, and a JSON null gives null.
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SystemMetricsLogger.Artwork(url)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemMetricsLogger.Artwork) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
