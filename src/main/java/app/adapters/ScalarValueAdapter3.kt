/*
 * Converts ContentType to and from a single JSON string. fromJson gets the string from
 * JsonReadHelper.readString and resolves it with ContentType.fromRawValue. toJson writes
 * value.rawValue, so output and input use the same raw string form.
 */
package app.adapters

import app.graphql.ContentType
import adapters.JsonReadHelper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ScalarValueAdapter3 : Adapter<ContentType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentType {
        val rawValue = JsonReadHelper.readString(reader, StringDecryptor.decodeString(""), customScalarAdapters, StringDecryptor.decodeString(""))
        return ContentType.fromRawValue(rawValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentType) {
        writer.value(value.rawValue)
    }
}
