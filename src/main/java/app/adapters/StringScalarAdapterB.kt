/*
 * Maps a JSON scalar to StringWrapperB and back. Reading delegates raw extraction to
 * JsonReadHelper and conversion to StringWrapperB.parse, and writing emits the wrapped value
 * property.
 */
package app.adapters

import adapters.JsonReadHelper
import app.graphql.StringWrapperB
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringScalarAdapterB : Adapter<StringWrapperB> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StringWrapperB {
        val rawValue = JsonReadHelper.read(reader, StringDecryptor.decodeString(""), customScalarAdapters, StringDecryptor.decodeString(""))
        return StringWrapperB.parse(rawValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StringWrapperB) {
        // Only the value is written, so a round trip holds only as long as parse accepts what this
        // property returns.
        writer.value(value.value)
    }
}
