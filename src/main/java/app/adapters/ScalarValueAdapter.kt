/*
 * Maps EnumTypes to and from a single JSON string. fromJson reads that string through
 * JsonReadHelper.readString and converts it with EnumTypes.fromRawValue. toJson writes
 * value.rawValue, so a written value reads back through the same raw string.
 */
package app.adapters

import app.graphql.EnumTypes
import adapters.JsonReadHelper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ScalarValueAdapter: Adapter<EnumTypes> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EnumTypes {
        val rawValue = JsonReadHelper.readString(reader, StringDecryptor.decodeString(""), customScalarAdapters, StringDecryptor.decodeString(""))
        return EnumTypes.fromRawValue(rawValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EnumTypes) {
        writer.value(value.rawValue)
    }
}
