/*
 * Converts between JSON and the artwork models of SystemMetricsCollector for Apollo.
 * ArtworkAdapter handles the two string fields of an Artwork. SystemMetricsCollectorAdapter
 * handles the single artwork field by handing it to ArtworkAdapter wrapped with obj() and
 * nullable(). The read methods expect the reader to be positioned inside the object already, and
 * the write methods emit only names and values; obj() supplies the enclosing object for the nested
 * artwork.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object SystemMetrics {

    object ArtworkAdapter : Adapter<SystemMetricsCollector.Artwork> {
        /**
         * Order matters: selectName returns a position in this list, and the when branches below
         * match those positions as 0 and 1.
         */
        val fieldNames = listOf("key", "url")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SystemMetricsCollector.Artwork {
            return readArtwork(reader, adapters)
        }

        fun readArtwork(reader: JsonReader, adapters: CustomScalarAdapters): SystemMetricsCollector.Artwork {
            var key: String? = null
            var url: String? = null

            // Each matched name overwrites its variable, so a repeated name keeps its last value,
            // and a field never seen stays null. For {"key":"a","url":"b"}, selectName yields 0,
            // then 1, then a non-matching result that breaks out, giving Artwork("a", "b").
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> key = NullableStringAdapter.fromJson(reader, adapters)
                    1 -> url = NullableStringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }
            return SystemMetricsCollector.Artwork(key, url)
        }

        fun writeArtwork(writer: JsonWriter, adapters: CustomScalarAdapters, value: SystemMetricsCollector.Artwork) {
            writer.name("key")
            NullableStringAdapter.toJson(writer, adapters, value.key)
            writer.name("url")
            NullableStringAdapter.toJson(writer, adapters, value.url)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: SystemMetricsCollector.Artwork) {
            writeArtwork(writer, adapters, value)
        }
    }

    object SystemMetricsCollectorAdapter : Adapter<SystemMetricsCollector> {
        val fieldNames = listOf("artwork")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SystemMetricsCollector {
            return readCollector(reader, adapters)
        }

        fun readCollector(reader: JsonReader, adapters: CustomScalarAdapters): SystemMetricsCollector {
            var artwork: SystemMetricsCollector.Artwork? = null

            // Artwork stays null when the field is absent or its JSON value is null, because
            // nullable() reads a null token as null.
            while (reader.selectName(fieldNames) == 0) {
                artwork = ArtworkAdapter.obj().nullable().fromJson(reader, adapters)
            }
            return SystemMetricsCollector(artwork)
        }

        fun writeCollector(writer: JsonWriter, adapters: CustomScalarAdapters, value: SystemMetricsCollector) {
            writer.name("artwork")
            ArtworkAdapter.obj().nullable().toJson(writer, adapters, value.artwork)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: SystemMetricsCollector) {
            writeCollector(writer, adapters, value)
        }
    }

}
