/*
 * Reads and writes a readFieldAsS as a single nullable value field placed directly in the
 * enclosing JSON object. It opens no object of its own, so LabelAdapter can share one label object
 * with it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ValueFieldAdapter {
    object ValueAdapter : Adapter<readFieldAsS> {
        val FIELD_NAMES: List<String> = listOf("value")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): readFieldAsS {
            var value: String? = null
            // A missing value field is allowed: value stays null and readFieldAsS(null) is
            // returned.
            while (reader.selectName(FIELD_NAMES) == 0) {
                value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            }
            return readFieldAsS(value)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: readFieldAsS,
        ) {
            // There is no beginObject here, so the name goes into whatever object the caller has
            // open.
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.CompositeMetrics())
        }

        const val VERSION: Int = 8
    }
}
