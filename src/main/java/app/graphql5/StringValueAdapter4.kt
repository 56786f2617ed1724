/*
 * Converts an EncodedPayload to and from a JSON object with one required string field, stored as
 * base64Data. fromJson scans for that field and fails if it is missing. toJson writes it under the
 * same decoded name.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringValueAdapter4 : Adapter<EncodedPayload> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EncodedPayload {
        var __data: String? = null
        while (true) {
            when (reader.selectName(NAMES)) {
                0 -> __data = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read only so that the model's static strings are set up
        EncodedPayload.toStringPrefix
        // The !! on the collected string throws a NullPointerException when the field is absent.
        // The string is stored exactly as read.
        return EncodedPayload (
            base64Data = __data!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EncodedPayload) {
        writer.name(EncodedStringAdapter.decodeString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.base64Data)
    }

    private val NAMES: List<String> = listOf(
         EncodedStringAdapter.decodeString("")
    )

    const val SIZE: Int = 8
}
