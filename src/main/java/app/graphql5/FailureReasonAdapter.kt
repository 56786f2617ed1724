/*
 * Converts a FailureReason to and from a JSON object with one nullable string field, through the
 * Apollo Adapter interface. fromJson looks up field names in fieldNames, and toJson writes the
 * name from the same decodeString call, so output written here can be read back.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FailureReasonAdapter : Adapter<FailureReason> {
    const val version = 8

    /**
     * A single entry, so selectName can only return 0 for this name; any other result ends the
     * read loop in fromJson.
     */
    private val fieldNames = listOf(EncodedStringAdapter.decodeString(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FailureReason {
        var reason: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // NullableStringAdapter accepts a JSON null, and an object without the field never
                // reaches this branch, so both cases leave reason null.
                0 -> reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return FailureReason(reason)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FailureReason) {
        writer.name(EncodedStringAdapter.decodeString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason)
    }
}
