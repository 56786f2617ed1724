/*
 * Reads and writes a DisplayName as a single nullable string field, selected by the one name in
 * nameList.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NullableStringValueAdapter2 : Adapter<DisplayName> {
    private val nameList: List<String> = listOf(decodeString(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayName {
        var displayName: String? = null
        // If the field never appears, or the reader yields any other name index, the loop stops
        // and the value stays null.
        while (true) {
            when (reader.selectName(nameList)) {
                0 -> displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return DisplayName(displayName)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DisplayName
    ) {
        // Only the field name and value are written; the caller must already have opened the
        // enclosing object.
        writer.name(decodeString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    }
}
