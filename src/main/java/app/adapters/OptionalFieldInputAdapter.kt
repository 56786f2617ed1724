/*
 * Writes an input object whose only field is a nested object serialized by
 * OptionalValueInputAdapter. obj() supplies that object's braces. When the field is Absent,
 * nothing is written, so the enclosing object ends up empty. Parsing throws instead of returning a
 * value.
 */
package app.adapters

import adapters.AdapterErrors
import app.graphql.OptionalWrapperA
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import unnamed.StringTable

object OptionalFieldInputAdapter : Adapter<OptionalWrapperA> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OptionalWrapperA =
        throw AdapterErrors.unsupported(reader, StringDecryptor.decodeString(""), customScalarAdapters, StringDecryptor.decodeString(""), StringDecryptor.decodeString(""))

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OptionalWrapperA) {
        if (value.value is Optional.Present) {
            writer.name(StringDecryptor.decodeString(StringTable.stringAt(7337)))
            // Present(null) writes the key with null in place of the nested object, and any other
            // Present value opens a brace, runs OptionalValueInputAdapter and closes it.
            OptionalValueInputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.value)
        }
    }
}
