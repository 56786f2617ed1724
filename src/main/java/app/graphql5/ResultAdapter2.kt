/*
 * Reads a JSON object into a TypedAction by taking its typename first and then rewinding, so
 * NodeAdapter parses the whole object again into anyAction; toJson writes the typename and then
 * NodeAdapter's fields.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ResultAdapter2 : Adapter<TypedAction> {
    private val KEYS = listOf(EncodedStringAdapter.decodeString(""))
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypedAction {
        var typename: String? = null
        while (true) {
            // The loop ends on any result other than index 0; a repeated typename key keeps the
            // last value.
            when (reader.selectName(KEYS)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        
        return TypedAction(
            __typename = typename ?: throw IllegalStateException(EncodedStringAdapter.decodeString("")),
            anyAction = NodeAdapter.fromJson(reader.apply { rewind() }, customScalarAdapters)
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypedAction) {
        // No beginObject or endObject is written, so this must run inside an object the caller
        // opened.
        writer.name(EncodedStringAdapter.decodeString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        NodeAdapter.toJson(writer, customScalarAdapters, value.anyAction)
    }
}
