/*
 * Writes a KeyValuePair as two string fields through StringAdapter, key first and then value;
 * reading is not supported and fromJson always throws the error from AdapterErrors.adapterError.
 */
package app.adapters

import adapters.AdapterErrors
import app.graphql.KeyValuePair
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringPairAdapter2 : Adapter<KeyValuePair> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): KeyValuePair {
        throw AdapterErrors.adapterError(
            reader, c1_2.xek(""), customScalarAdapters, c1_2.xek(""), c1_2.xek("")
        )
    }

    /**
     * Both properties are written unconditionally, so every pair yields exactly two entries; no
     * object is opened or closed here, so the caller must supply the enclosing braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: KeyValuePair) {
        writer.name(c1_2.xek(""))
        val stringAdapter = StringAdapter
        stringAdapter.toJson(writer, customScalarAdapters, value.key)
        writer.name(c1_2.xek(""))
        stringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
