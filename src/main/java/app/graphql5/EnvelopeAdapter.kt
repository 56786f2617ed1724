/*
 * Converts TypedValue2 to and from a JSON object with three required keys: name as a string, value
 * as any JSON value, and meta as a nested object handled by StringValueAdapter4. toJson writes the
 * keys in NAMES order and leaves opening and closing the outer object to the caller.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

object EnvelopeAdapter : Adapter<TypedValue2> {
    private val NAMES: List<String> = listOf(EncodedStringAdapter.decodeString(StringTable.lookup(7790)), EncodedStringAdapter.decodeString(""), EncodedStringAdapter.decodeString(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypedValue2 {
        var name: String? = null
        var value: Any? = null
        var meta: EncodedPayload? = null

        while (true) {
            when (reader.selectName(NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> value = AnyAdapter.fromJson(reader, customScalarAdapters)
                // obj() wraps StringValueAdapter4 so that meta is read as its own nested object
                // rather than as keys of this one.
                2 -> meta = StringValueAdapter4.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }


        // Every field is required: a key missing from the input leaves its local null, and !!
        // throws NullPointerException.
        return TypedValue2(
            name = name!!,
            value = value!!,
            meta = meta!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypedValue2) {
        writer.name(EncodedStringAdapter.decodeString(StringTable.lookup(7790))).apply {StringAdapter.toJson(writer, customScalarAdapters, value.name)}
        writer.name(EncodedStringAdapter.decodeString("")).apply {AnyAdapter.toJson(writer, customScalarAdapters, value.value)}
        writer.name(EncodedStringAdapter.decodeString("")).apply {StringValueAdapter4.obj().toJson(writer, customScalarAdapters, value.meta)}
    }
}
