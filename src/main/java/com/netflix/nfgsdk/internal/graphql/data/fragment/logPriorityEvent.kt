/*
 * Converts SocialEvidenceFields and each entry of its socialEvidence list between JSON and
 * objects. The set adapter reads the list by running getMetric over every array element through
 * obj().list(). getMetric reads each entry's single type field through d.shouldSample. Unlike
 * adapters that pair __typename with a fragment, nothing here rewinds, so obj() is used without
 * buffering.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.NavigationLevel
import java.io.IOException

/**
 * Adapters for SocialEvidenceFields, whose socialEvidence field is a list of objects that each
 * carry a type.
 */
object logPriorityEvent {
    object set : Adapter<SocialEvidenceFields> {
        val RESPONSE_NAMES = listOf("socialEvidence")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialEvidenceFields {
            return set(reader, customScalarAdapters)
        }

        @Throws(IOException::class)
        fun set(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialEvidenceFields {
            var socialEvidence: List<SocialEvidenceFields.SocialEvidence>? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() opens and closes each element's object and list() walks the array, so
                    // getMetric only sees one element's fields at a time.
                    0 -> socialEvidence = getMetric.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // An empty array yields an empty list, which still counts as present; only a missing
            // socialEvidence key reaches missingField.
            return SocialEvidenceFields(
                socialEvidence ?: missingField(reader, "socialEvidence")
            )
        }

        @Throws(IOException::class)
        fun set(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SocialEvidenceFields) {
            writer.name("socialEvidence")
            // The whole list is written under one key, and getMetric writes each element as its
            // own object.
            getMetric.obj().list().toJson(writer, customScalarAdapters, value.socialEvidence)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SocialEvidenceFields) {
            set(writer, customScalarAdapters, value)
        }
    }

    object getMetric : Adapter<SocialEvidenceFields.SocialEvidence> {
        val RESPONSE_NAMES = listOf("type")

        @Throws(IOException::class)
        fun CompositeMetrics(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialEvidenceFields.SocialEvidence {
            var type: NavigationLevel? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The NavigationLevel is read here by shouldSample.diff and written back by
                    // shouldSample.putMetric in diff below. The two must stay paired for a value
                    // to round-trip.
                    0 -> type = com.netflix.nfgsdk.internal.graphql.data.type.d.shouldSample.diff(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // type is the only listed key and it is required, so an entry without it makes
            // missingField throw.
            return SocialEvidenceFields.SocialEvidence(
                type ?: missingField(reader, "type")
            )
        }

        @Throws(IOException::class)
        fun diff(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SocialEvidenceFields.SocialEvidence) {
            writer.name("type")
            com.netflix.nfgsdk.internal.graphql.data.type.d.shouldSample.putMetric(writer, customScalarAdapters, value.type)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialEvidenceFields.SocialEvidence {
            return CompositeMetrics(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SocialEvidenceFields.SocialEvidence) {
            diff(writer, customScalarAdapters, value)
        }
    }
}
