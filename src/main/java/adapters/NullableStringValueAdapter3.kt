/*
 * Converts Description2 to and from a JSON object holding one nullable string, the description,
 * under a field name taken from TypedItemAdapter.decrypt.
 */
package adapters

import app.graphql4.Description2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NullableStringValueAdapter3 : Adapter<Description2> {
    const val SIZE = 8

    private val FIELD_NAMES = listOf(TypedItemAdapter.decrypt(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Description2 {
        var __description: String? = null
        // Reading ends when selectName reports no further match, normally at the end of the
        // object; description is then the last value read, or null if none was.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Description2(
            description = __description
        )
    }

    /**
     * The name and value go into an object the caller has already opened, and a null description
     * is written as an explicit JSON null rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Description2) {
        writer.name(TypedItemAdapter.decrypt(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
}
