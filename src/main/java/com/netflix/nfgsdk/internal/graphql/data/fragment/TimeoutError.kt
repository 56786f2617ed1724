/*
 * Maps the single required string id between JSON and send, and IdAdapter knows no other field.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TimeoutError {

    object IdAdapter : Adapter<send> {
        val fieldNames = listOf("id")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): send {
            return readId(reader, adapters)
        }

        fun readId(reader: JsonReader, adapters: CustomScalarAdapters): send {
            var id: String? = null

            // StringAdapter is the non-null string adapter, so the id has to be a JSON string; a
            // repeated id keeps the last value read.
            while (reader.selectName(fieldNames) == 0) {
                id = StringAdapter.fromJson(reader, adapters)
            }

            // An object with no id at all goes to missingField, so every send built here has an
            // id.
            return send(id ?: missingField(reader, "id"))
        }

        fun writeId(writer: JsonWriter, adapters: CustomScalarAdapters, value: send) {
            writer.name("id")
            // Only the name and value are written, and the caller, such as an obj() wrapper, opens
            // and closes the enclosing object.
            StringAdapter.toJson(writer, adapters, value.id)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: send) {
            writeId(writer, adapters, value)
        }
    }

}
