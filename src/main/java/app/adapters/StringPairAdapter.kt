/*
 * Writes a StringPair as two named string members and refuses to read one. Both names come from
 * StringDecryptor.decodeString. The writer must already be inside an object.
 */
package app.adapters

import adapters.AdapterErrors
import app.graphql.StringPair
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for StringPair. Reading is not supported; writing emits both string fields.
 */
internal object StringPairAdapter : Adapter<StringPair> {
    /**
     * Never returns normally: it throws the error built by AdapterErrors.unsupportedOperation.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StringPair {
        throw AdapterErrors.unsupportedOperation(
            reader,
            StringDecryptor.decodeString(""),
            customScalarAdapters,
            StringDecryptor.decodeString(""),
            StringDecryptor.decodeString(""),
        )
    }

    /**
     * Writes first, then second, always both. StringAdapter takes a non-null String, so neither
     * member can be omitted or written as null here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StringPair) {
        writer.name(StringDecryptor.decodeString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.first)
        writer.name(StringDecryptor.decodeString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.second)
    }
}
