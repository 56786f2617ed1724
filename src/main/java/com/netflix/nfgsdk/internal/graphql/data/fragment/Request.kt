/*
 * Converts a JSON response object to and from PinotStandardBoxshotEntityTreatment through four
 * nested Apollo adapters. Root reads the unifiedEntity and contextualArtwork keys and hands each
 * nested object to UnifiedEntity or Artwork, and Artwork in turn hands verticalArtwork to
 * ArtworkItem. UnifiedEntity and ArtworkItem first read __typename, then rewind and let a second
 * adapter read the same object's fields again. For that reason they are wrapped with obj(true),
 * which buffers the object so the rewind is possible. On writing, each adapter emits its keys in
 * the same order it reads them.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object Request {
    /**
     * Neither key is required, so an input object holding neither yields a treatment with both
     * values null.
     */
    object Root : Adapter<PinotStandardBoxshotEntityTreatment> {
        val RESPONSE_NAMES: List<String> =
            listOf("unifiedEntity", "contextualArtwork")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): PinotStandardBoxshotEntityTreatment {
            var _unifiedEntity: PinotStandardBoxshotEntityTreatment.UnifiedEntity? = null
            var _contextualArtwork: PinotStandardBoxshotEntityTreatment.ContextualArtwork? = null

            while (true) {
                // selectName gives the index of the next key within RESPONSE_NAMES, so 0 means
                // unifiedEntity and 1 means contextualArtwork; any other result ends the loop, and
                // a key read twice overwrites the earlier value.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) is needed here because UnifiedEntity rewinds the reader;
                    // nullable() turns a JSON null into a null field without calling UnifiedEntity
                    // at all.
                    0 ->
                        _unifiedEntity =
                            UnifiedEntity
                                .obj(true)
                                .nullable()
                                .fromJson(reader, customScalarAdapters)
                    // Artwork never rewinds the reader, so the unbuffered obj() is enough here.
                    1 ->
                        _contextualArtwork =
                            Artwork
                                .obj()
                                .nullable()
                                .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return PinotStandardBoxshotEntityTreatment(
                _unifiedEntity,
                _contextualArtwork,
            )
        }

        /**
         * Both keys are written even when a value is null, in which case the nullable wrapper
         * writes a JSON null.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PinotStandardBoxshotEntityTreatment,
        ) {
            val uiEntity = value.unifiedEntity
            writer.name("unifiedEntity")
            UnifiedEntity
                .obj(true)
                .nullable()
                .toJson(writer, customScalarAdapters, uiEntity)
            writer.name("contextualArtwork")
            Artwork
                .obj()
                .nullable()
                .toJson(writer, customScalarAdapters, value.contextualArtwork)
        }

        const val FIELD_COUNT = 8
    }

    /**
     * Builds an entity from a required __typename together with whatever the second adapter reads
     * from the same object.
     */
    object UnifiedEntity : Adapter<PinotStandardBoxshotEntityTreatment.UnifiedEntity> {
        val RESPONSE_NAMES: List<String> =
            listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): PinotStandardBoxshotEntityTreatment.UnifiedEntity {
            var __typename: String? = null

            while (true) {
                // Only __typename is picked out in this first pass; the object's remaining fields
                // are left to the delegate after the rewind.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 ->
                        __typename =
                            StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Read the same object again for the fragment's own fields
            reader.rewind()
            // After the rewind the delegate sees the object from its first key again, including
            // __typename, so both passes parse the same fields independently.
            val procFileReader =
                CpuMetricsCollectorInitializer.ProcFileReaderAdapter.fromJson(reader, customScalarAdapters)

            // missingField raises an error when no __typename key was found, so an object without
            // it fails the whole read instead of giving a null type name.
            return PinotStandardBoxshotEntityTreatment.UnifiedEntity(
                __typename ?: missingField(reader, "__typename"),
                procFileReader,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PinotStandardBoxshotEntityTreatment.UnifiedEntity,
        ) {
            val _value = value
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, _value.typename)

            // The delegate writes its fields straight after __typename into the same JSON object,
            // since no new object is opened between the two calls.
            CpuMetricsCollectorInitializer.ProcFileReaderAdapter.toJson(writer, customScalarAdapters, _value.movieOrShowEntity)
        }

        const val FIELD_COUNT = 8
    }

    /**
     * Reads the single optional verticalArtwork key; an absent key gives a ContextualArtwork
     * holding null.
     */
    object Artwork : Adapter<PinotStandardBoxshotEntityTreatment.ContextualArtwork> {
        val RESPONSE_NAMES: List<String> =
            listOf("verticalArtwork")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): PinotStandardBoxshotEntityTreatment.ContextualArtwork {
            var item: PinotStandardBoxshotEntityTreatment.VerticalArtwork? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object because ArtworkItem rewinds the reader
                    // during its read.
                    0 ->
                        item =
                            ArtworkItem
                                .obj(true)
                                .nullable()
                                .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return PinotStandardBoxshotEntityTreatment.ContextualArtwork(
                item,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PinotStandardBoxshotEntityTreatment.ContextualArtwork,
        ) {
            val _value = value
            writer.name("verticalArtwork")
            ArtworkItem
                .obj(true)
                .nullable()
                .toJson(
                    writer,
                    customScalarAdapters,
                    _value.verticalArtwork,
                )
        }

        const val FIELD_COUNT = 8
    }

    /**
     * Uses the same two-pass read as UnifiedEntity, with the second pass going to
     * CompositeMetricsCollectorAdapter.
     */
    object ArtworkItem : Adapter<PinotStandardBoxshotEntityTreatment.VerticalArtwork> {
        val RESPONSE_NAMES: List<String> =
            listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): PinotStandardBoxshotEntityTreatment.VerticalArtwork {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 ->
                        __typename =
                            StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Read the same object again for the fragment's own fields
            reader.rewind()
            // Reads from the rewound reader; its result becomes the second constructor argument
            // next to __typename.
            val metric = CompositeMetricsCollectorAdapters.CompositeMetricsCollectorAdapter.fromJson(reader, customScalarAdapters)

            return PinotStandardBoxshotEntityTreatment.VerticalArtwork(
                __typename ?: missingField(reader, "__typename"),
                metric,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PinotStandardBoxshotEntityTreatment.VerticalArtwork,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            // basicImage's fields follow __typename in the same JSON object, since no object is
            // opened between the calls.
            CompositeMetricsCollectorAdapters.CompositeMetricsCollectorAdapter.toJson(writer, customScalarAdapters, value.basicImage)
        }

        const val FIELD_COUNT = 8
    }
}
