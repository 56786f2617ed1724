/*
 * Maps a MessageHolder to and from a JSON object with one string field. fromJson reads that field
 * with StringAdapter, and toJson writes the name and message back through writeValue.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.MessageHolder

object StringValueAdapter4 : Adapter<MessageHolder> {
    private val FIELD_NAMES = listOf(TypedItemAdapter.decrypt(""))

    const val VERSION = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MessageHolder {
        var _message : String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // A later duplicate of the matched name replaces the value read earlier.
                0 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // When the field was absent, _message stays null and the !! throws instead of building a
        // holder without a message.
        return MessageHolder(
            _message!!
        )
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MessageHolder) {
        writer.name(TypedItemAdapter.decrypt(""))
        StringAdapter.toJson(writer, customScalarAdapters,value.message)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MessageHolder) {
        writeValue(writer, customScalarAdapters, value)
    }
}
