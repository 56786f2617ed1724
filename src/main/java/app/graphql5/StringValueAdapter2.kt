/*
 * Reads and writes a NodeId as one required string field, using the same table-derived name for
 * both directions.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable

object StringValueAdapter2 : Adapter<NodeId> {
    private val nameList: List<String> = listOf(decodeString(StringTable.get(7790)))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NodeId {
        var id: String? = null
        while (true) {
            when (reader.selectName(nameList)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An object lacking the field leaves id null, so this throws NullPointerException instead
        // of building a NodeId.
        return NodeId(id!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NodeId
    ) {
        // Writes only the name and value, so the caller must open the enclosing object.
        writer.name(decodeString(StringTable.get(7790)))
        StringAdapter.toJson(writer, customScalarAdapters, value.getId())
    }
}
