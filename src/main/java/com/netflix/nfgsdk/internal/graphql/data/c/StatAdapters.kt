/*
 * Converts a response holding one nullable ngpStat_aggregatedStatValue object to and from JSON.
 * AggregatedStatAdapter reads the outer field and passes the nested object to StatValueAdapter
 * through obj(true).nullable(), which buffers that object and maps JSON null to null.
 * StatValueAdapter reads __typename, rewinds to the start of the object and has
 * StatFragmentAdapter parse that same object into the value stored next to the type name. When
 * writing, both sets of fields go into one object.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.isValid
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatValueAdapters.StatValueAdapter as StatFragmentAdapter

object StatAdapters {
    object AggregatedStatAdapter : Adapter<isValid.CompositeMetrics> {
        val RESPONSE_NAMES = listOf("ngpStat_aggregatedStatValue")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): isValid.CompositeMetrics {
            var ngpStat_aggregatedStatValue: isValid.set? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) is needed here because StatValueAdapter calls rewind, which reads
                    // the nested object again from its buffered copy.
                    0 -> ngpStat_aggregatedStatValue = StatValueAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return isValid.CompositeMetrics(
                    ngpStat_aggregatedStatValue
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: isValid.CompositeMetrics) {
            writer.name("ngpStat_aggregatedStatValue")
            StatValueAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpStat_aggregatedStatValue)
        }
    }

    object StatValueAdapter : Adapter<isValid.set> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): isValid.set {
            var __typename: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // The fragment fields are read from the same object again.
            reader.rewind()
            // After the rewind, StatFragmentAdapter starts at the first field of the object. Its
            // own fields are therefore read even though the loop above matched only __typename.
            val statValue = StatFragmentAdapter.fromJson(reader, customScalarAdapters)

            return isValid.set(
                    __typename ?: missingField(reader, "__typename"),
                    statValue
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: isValid.set) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment value is written without a name before it, so its fields join
            // __typename in the same object that obj(true) opened.
            StatFragmentAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatOutcome)
        }
    }
}
