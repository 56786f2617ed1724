/*
 * Converts ContentKind to and from a single JSON string. fromJson reads the string with
 * JsonReadHelper.readString and maps it through ContentKind.fromRawValue. toJson writes
 * value.rawValue, so the string written is the string later parsed.
 */
package app.adapters

import app.graphql.ContentKind
import adapters.JsonReadHelper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ScalarValueAdapter4 : Adapter<ContentKind> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentKind {
        val rawValue = JsonReadHelper.readString(reader, StringDecryptor.decodeString(""), customScalarAdapters, StringDecryptor.decodeString(""))
        return ContentKind.fromRawValue(rawValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentKind) {
        writer.value(value.rawValue)
    }
}
