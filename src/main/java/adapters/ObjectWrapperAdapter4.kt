/*
 * Reads and writes PlayerSuggestHandleData, whose single required field holds a
 * HandleSuggestionResult handled by ConditionalTripleAdapter. That adapter is wrapped with
 * obj(true), which opens and closes the nested object and buffers it so the inner adapter can
 * rewind it.
 */
package adapters

import app.graphql4.HandleSuggestionResult
import app.graphql4.PlayerSuggestHandleData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object ObjectWrapperAdapter4 : Adapter<PlayerSuggestHandleData> {
    const val SIZE = 8

    private val FIELD_NAMES = listOf(TypedItemAdapter.decrypt(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerSuggestHandleData {
        var __suggestHandle: HandleSuggestionResult? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // No nullable() wrapper is used here, so the nested value is expected to be an
                // object and not JSON null.
                0 -> __suggestHandle = ConditionalTripleAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The !! throws NullPointerException when the field never appeared in the object.
        return PlayerSuggestHandleData(
            suggestHandle = __suggestHandle!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerSuggestHandleData) {
        writer.name(TypedItemAdapter.decrypt(""))
        ConditionalTripleAdapter.obj(true).toJson(writer, customScalarAdapters, value.suggestHandle)
    }
}
