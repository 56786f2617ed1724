/*
 * Reads and writes the PinotBoxShotEntityTreatment fragment data held in skipSpaces, using one
 * Apollo Kotlin Adapter object per nested type. PinotBoxShotEntityTreatmentAdapter is the entry
 * point and passes unifiedEntity and contextualArtwork to their own adapters.
 * ContextualArtworkAdapter in turn passes verticalArtwork on to VerticalArtworkAdapter.
 * UnifiedEntityAdapter and VerticalArtworkAdapter read __typename, rewind, and let a second
 * adapter read the same object, so their callers wrap them with obj(true). The objects hold only
 * constant lists and numbers, so each call depends only on the reader or writer passed in.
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
import com.netflix.nfgsdk.internal.graphql.data.fragment.skipSpaces.ContextualArtwork
import com.netflix.nfgsdk.internal.graphql.data.fragment.skipSpaces.UnifiedEntity
import com.netflix.nfgsdk.internal.graphql.data.fragment.skipSpaces.VerticalArtwork

object skipPast {
    object ContextualArtworkAdapter : Adapter<ContextualArtwork> {
        /**
         * selectName returns the index of a matched name in this list, and the when branches in
         * fromJson rely on that order.
         */
        @JvmField val RESPONSE_NAMES = listOf("verticalArtwork")
        @JvmField val VERSION: Int = 8

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ContextualArtwork {
            var verticalArtwork: VerticalArtwork? = null
            // The loop ends on any result other than a listed index, so verticalArtwork stays null
            // if the field is absent.
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object so that VerticalArtworkAdapter can
                    // rewind inside it, and nullable() turns a JSON null into a Kotlin null.
                    0 -> verticalArtwork = VerticalArtworkAdapter.obj(true).nullable().fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            return ContextualArtwork(verticalArtwork)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: ContextualArtwork) {
            writer.name("verticalArtwork")
            VerticalArtworkAdapter.obj(true).nullable().toJson(writer, adapters, value.verticalArtwork)
        }
    }

    object UnifiedEntityAdapter : Adapter<UnifiedEntity> {
        @JvmField val RESPONSE_NAMES = listOf("__typename")
        @JvmField val VERSION: Int = 8

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): UnifiedEntity {
            // Stays null until __typename is seen, and any other field is left to the fragment
            // adapter read after the rewind.
            var typename: String? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            // Re-read the same object for the movieOrShowEntity fragment
            reader.rewind()
            val movieOrShowEntity = CpuMetricsCollectorInitializer.ProcFileReaderAdapter.fromJson(reader, adapters)

            // missingField throws when __typename never appeared, so the non-null __typename of
            // UnifiedEntity is always set.
            return UnifiedEntity(__typename=typename ?: missingField(reader, "__typename"), movieOrShowEntity=movieOrShowEntity)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: UnifiedEntity) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            // The fragment's fields go straight into the same object after __typename with no name
            // of their own, which matches the rewind on read.
            CpuMetricsCollectorInitializer.ProcFileReaderAdapter.toJson(writer, adapters, value.movieOrShowEntity)
        }
    }

    object VerticalArtworkAdapter : Adapter<VerticalArtwork> {
        @JvmField val RESPONSE_NAMES = listOf("__typename")
        @JvmField val VERSION: Int = 8

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): VerticalArtwork {
            var typename: String? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            // Re-read the same object for the basicImage fragment
            reader.rewind()
            // Same rewind pattern as UnifiedEntityAdapter, so this adapter must also run inside a
            // buffered obj(true) wrapper.
            val basicImage = CompositeMetricsCollectorAdapters.CompositeMetricsCollectorAdapter.fromJson(reader, adapters)

            return VerticalArtwork(__typename=typename ?: missingField(reader, "__typename"), basicImage=basicImage)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: VerticalArtwork) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            // Writes the fragment fields flat into the current object, after __typename.
            CompositeMetricsCollectorAdapters.CompositeMetricsCollectorAdapter.toJson(writer, adapters, value.basicImage)
        }
    }

    object PinotBoxShotEntityTreatmentAdapter : Adapter<skipSpaces> {
        @JvmField val RESPONSE_NAMES = listOf("unifiedEntity", "contextualArtwork")
        @JvmField val VERSION: Int = 8

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): skipSpaces {
            var unifiedEntity: UnifiedEntity? = null
            var contextualArtwork: ContextualArtwork? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // UnifiedEntityAdapter rewinds, so it needs obj(true), while
                    // ContextualArtworkAdapter never rewinds, so obj(false) reads it without
                    // buffering.
                    0 -> unifiedEntity = UnifiedEntityAdapter.obj(true).nullable().fromJson(reader, adapters)
                    1 -> contextualArtwork = ContextualArtworkAdapter.obj(false).nullable().fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            // Either field may be null if it was missing or null in the JSON.
            return skipSpaces(unifiedEntity=unifiedEntity, contextualArtwork=contextualArtwork)
        }

        /**
         * Both names are always written, with null written for a missing value, so the output
         * always has the same two keys.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: skipSpaces) {
            writer.name("unifiedEntity")
            UnifiedEntityAdapter.obj(true).nullable().toJson(writer, adapters, value.unifiedEntity)
            writer.name("contextualArtwork")
            ContextualArtworkAdapter.obj(false).nullable().toJson(writer, adapters, value.contextualArtwork)
        }
    }
}
