/*
 * Writes an OptionalWrapperC as one optional field that holds a nested object, and throws on any
 * attempt to read one from JSON. The key and value are written only when the field is
 * Optional.Present. The nested value goes through ThrowingWriteAdapterY0, wrapped by obj(),
 * nullable() and optional().
 */
package app.adapters

import app.graphql.OptionalWrapperC
import adapters.AdapterErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import unnamed.StringTable

object OptionalObjectInputAdapter : Adapter<OptionalWrapperC> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OptionalWrapperC {
        throw AdapterErrors.create(
            reader,
            StringDecryptor.decodeString(""),
            customScalarAdapters,
            StringDecryptor.decodeString(""),
            StringDecryptor.decodeString("")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OptionalWrapperC) {
        if (value.value is Optional.Present) {
            writer.name(StringDecryptor.decodeString(StringTable.lookup(7337)))
            // obj() puts the nested fields inside their own JSON object. nullable() writes a
            // Present null as a bare null without calling the inner adapter.
            ThrowingWriteAdapterY0.obj().nullable().optional()
                .toJson(writer, customScalarAdapters, value.value)
        }
    }
}
