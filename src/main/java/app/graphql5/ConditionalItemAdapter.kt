/*
 * Converts a ContainerData to and from JSON. Reading takes the typename field, rewinds, and reads
 * a KeyedCount through TaggedRecordAdapter only when the typename matches the listed possible
 * types. Writing emits the typename and then the fragment's fields inside the same object.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import unnamed.StringTable

object ConditionalItemAdapter : Adapter<ContainerData> {
    private val nameList: List<String> = listOf(decodeString(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContainerData {
        var typename: String? = null
        while (true) {
            // Loops until selectName returns anything other than 0; a repeated typename key
            // overwrites the earlier value.
            when (reader.selectName(nameList)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An object with no typename field fails here with IllegalStateException.
        check(typename != null) { decodeString("") }
        // Rewinding lets TaggedRecordAdapter read the same object again from its first field.
        reader.rewind()
        val fragment: KeyedCount? = if (possibleTypes(
                decodeString(""),
                decodeString(StringTable.get(7803)),
                decodeString(""),
                decodeString(StringTable.get(7804)),
                decodeString("")
            ).evaluate(customScalarAdapters.variables(), typename)) {
            TaggedRecordAdapter.fromJson(reader, customScalarAdapters)
        } else null
        return ContainerData(typename, fragment)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ContainerData
    ) {
        writer.name(decodeString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        value.fragment?.let { fragment ->
            TaggedRecordAdapter.toJson(writer, customScalarAdapters, fragment)
        }
    }
}
