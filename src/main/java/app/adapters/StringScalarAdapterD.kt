/*
 * Adapts the ImageSize scalar. JsonReadHelper produces the raw value, ImageSize.parse builds the
 * object, and toJson writes its value property. FiveFieldInputAdapter uses it for its first field.
 */
package app.adapters

import adapters.JsonReadHelper
import app.graphql.ImageSize
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringScalarAdapterD : Adapter<ImageSize> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageSize {
        val rawValue = JsonReadHelper.read(reader, StringDecryptor.decodeString(""), customScalarAdapters, StringDecryptor.decodeString(""))
        return ImageSize.parse(rawValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageSize) {
        // Writes only the scalar, and the field key comes from the caller.
        writer.value(value.value)
    }
}
