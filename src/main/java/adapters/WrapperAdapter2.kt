package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql4.SlotHolder
import app.graphql4.SlotData
import unnamed.StringTable

/**
 * Wraps one required nested object in a SlotHolder, delegating it in both directions to
 * NullableObjectWrapperAdapter without buffering.
 */
object WrapperAdapter2 : Adapter<SlotHolder> {
    private val fieldNames: List<String> = listOf(
        StringDecoder3.decrypt(StringTable.lookup(7768))
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SlotHolder {
        var slot: SlotData? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                // obj(false) parses the nested object as it streams, so
                // NullableObjectWrapperAdapter gets no buffered copy of it to rewind over.
                0 -> slot = NullableObjectWrapperAdapter.obj(false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // slot!! throws NullPointerException when the key never appeared in the object.
        return SlotHolder(slot!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SlotHolder) {
        writer.name(StringDecoder3.decrypt(StringTable.lookup(7768)))
        // The nested object is written under the same key that fromJson looks for.
        NullableObjectWrapperAdapter.obj(false).toJson(writer, customScalarAdapters, value.slot)
    }
}
