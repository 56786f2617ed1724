/*
 * Converts a StringValueFragmentData to and from a JSON object with one required string field.
 * Reading and writing both use the field name decoded from string table entry 7813.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable

object SingleStringAdapter3 : Adapter<StringValueFragmentData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StringValueFragmentData {
        var __value: String? = null
        while (true) {
            // The single name maps to index 0. Any other result from selectName ends the scan.
            when (reader.selectName(NAMES)) {
                0 -> __value = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read only so that the model's static strings are set up
        StringValueFragmentData.toStringPrefix
        // The !! on the collected value throws if the field never appeared. A JSON null would
        // already fail inside StringAdapter, which only accepts non-null strings.
        return StringValueFragmentData (
            value = __value!!
        )
    }

    /**
     * Writes only the field name and value; the enclosing object's braces are left to the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StringValueFragmentData) {
        writer.name(EncodedStringAdapter.decodeString(StringTable.getString(7813)))
        StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }

    private val NAMES: List<String> = listOf(
         EncodedStringAdapter.decodeString(StringTable.getString(7813))
    )

    const val SIZE: Int = 8
}
