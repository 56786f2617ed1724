/*
 * Converts an ApiEndpoint to and from the fields of a GraphQL JSON object, where both fields may
 * be null. fromJson reads the fields in any order into locals and builds the value once no listed
 * field remains. toJson writes the key field and then the url field into an object the caller has
 * already opened.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable

object NullableStringPairAdapter4 : Adapter<ApiEndpoint> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApiEndpoint {
        var key: String? = null
        var url: String? = null

        while (true) {
            // selectName returns the position in RESPONSE_NAMES of the next listed field, so 0
            // means KEY and 1 means URL; any other result ends the loop, and a repeated field
            // overwrites the earlier value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A field absent from the JSON leaves its local null, so an object with neither field
        // gives ApiEndpoint(null, null).
        return ApiEndpoint(key, url)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApiEndpoint) {
        writer.name(KEY)
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
        writer.name(URL)
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    private val KEY = EncodedStringAdapter.decode(StringTable.get(7805))
    private val URL = EncodedStringAdapter.decode(StringTable.get(7806))
    /**
     * Declared after KEY and URL because object properties initialize in source order; placed
     * earlier, the list would capture unset values.
     */
    private val RESPONSE_NAMES = listOf(KEY, URL)

    const val VERSION = 8
}
