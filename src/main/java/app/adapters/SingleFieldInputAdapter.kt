/*
 * Serializes an input object with one optional field holding an ItemAdapter object, and throws on
 * any attempt to read one. Only Optional.Present produces output. Its key comes from the same
 * StringTable entry that OptionalFieldInputAdapter uses.
 */
package app.adapters

import adapters.AdapterErrors
import app.graphql.OptionalItemInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import unnamed.StringTable

object SingleFieldInputAdapter : Adapter<OptionalItemInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OptionalItemInput =
        throw AdapterErrors.unsupported(reader, StringDecryptor.decodeString(""), customScalarAdapters, StringDecryptor.decodeString(""), StringDecryptor.decodeString(""))

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OptionalItemInput) {
        if (value.value is Optional.Present) {
            writer.name(StringDecryptor.decodeString(StringTable.stringAt(7337)))
            // A null inside Present writes the key with null, and a non-null value is written as a
            // braced object by ItemAdapter.
            ItemAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.value)
        }
    }
}
