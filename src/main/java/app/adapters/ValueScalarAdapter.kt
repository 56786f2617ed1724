/*
 * Maps ValueScalar to and from a bare JSON string, using rawValue when writing and safeValueOf
 * when reading.
 */
package app.adapters

import app.graphql.ValueScalar
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// Adapter for ValueScalar, read and written as its raw string value
internal object ValueScalarAdapter : Adapter<ValueScalar> {
    /**
     * readString takes the string token from the reader, and safeValueOf turns it into a
     * ValueScalar.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValueScalar {
        val rawValue = adapters.JsonReadHelper.readString(reader, StringDecryptor.decodeString(""), customScalarAdapters, StringDecryptor.decodeString(""))
        return ValueScalar.safeValueOf(rawValue)
    }

    /**
     * Writes only the value, so the caller is responsible for any member name before it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValueScalar) {
        writer.value(value.rawValue)
    }
}
