/*
 * Adapts the ImageFormat scalar. fromJson reads the raw value with JsonReadHelper and converts it
 * through ImageFormat.Parser.parse, and toJson writes value straight back as a JSON scalar.
 */
package app.adapters

import adapters.JsonReadHelper
import app.graphql.ImageFormat
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringScalarAdapterC : Adapter<ImageFormat> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageFormat {
        val rawValue = JsonReadHelper.read(reader, StringDecryptor.decodeString(""), customScalarAdapters, StringDecryptor.decodeString(""))
        return ImageFormat.Parser.parse(rawValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageFormat) {
        // No key is written here, so the enclosing adapter, such as one wrapped by optional(), has
        // to position the writer first.
        writer.value(value.value)
    }
}
