/*
 * Converts StringScalarValue to and from a plain JSON string: fromJson reads the text with
 * JsonReadHelper.readStringValue and passes it to StringScalarValue.fromString, and toJson writes
 * the wrapped value property back.
 */
package app.adapters

import adapters.JsonReadHelper
import app.graphql.StringScalarValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes StringScalarValue as its raw string.
 */
object StringScalarAdapter2 : Adapter<StringScalarValue> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StringScalarValue {
        val stringValue = JsonReadHelper.readStringValue(reader, c1_2.xek(""), customScalarAdapters, c1_2.xek(""))
        return StringScalarValue.fromString(stringValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StringScalarValue) {
        // Writes a bare value with no field name, so any field name must already have been written
        // by the caller.
        writer.value(value.value)
    }
}
