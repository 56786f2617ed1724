/*
 * Maps ImpressionToken to and from a JSON object with one nullable string key.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OptionalTextAdapter2 : Adapter<ImpressionToken> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImpressionToken {
        var token: String? = null

        while (true) {
            when (reader.selectName(NAMES)) {
                // The key is optional: if it is absent or null, token stays null and no error is
                // raised.
                0 -> token = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }


        return ImpressionToken(
            impressionToken = token
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImpressionToken) {
        // The key is always written, with a JSON null when impressionToken is null, so the output
        // never drops it.
        writer.name(EncodedStringAdapter.decodeString("")).apply {NullableStringAdapter.toJson(writer, customScalarAdapters, value.impressionToken)}
    }

    private val NAMES: List<String> = listOf(EncodedStringAdapter.decodeString(""))
}
