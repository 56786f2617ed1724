/*
 * Maps a JSON object with one required string field, id, to and from
 * PinotStandardSectionTreatment.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.StringAdapter

object skipLines {
    object NextAdapter : Adapter<PinotStandardSectionTreatment> {
        val RESPONSE_NAMES: List<String> = listOf("id")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotStandardSectionTreatment {
            var id: String? = null
            // Collects id, and the loop stops at the first name that selectName does not map to
            // index 0.
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // missingField throws when no id was read, so every object built here has an id.
            val __id = id ?: missingField(reader, "id")
            return PinotStandardSectionTreatment(
                __id
            )
        }
        /**
         * Writes only the id field into an object the caller has already opened, since beginObject
         * and endObject are not called here.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PinotStandardSectionTreatment
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

}
