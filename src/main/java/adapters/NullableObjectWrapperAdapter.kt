/*
 * Reads and writes SlotData, an object with one optional field that carries a ProgressResultData.
 * ConditionalPairAdapter handles the inner value, wrapped with obj(true), which opens the nested
 * object and buffers it so that adapter can rewind it. It is also wrapped with nullable(), so a
 * JSON null gives a null slot.
 */
package adapters

import app.graphql4.ProgressResultData
import app.graphql4.SlotData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NullableObjectWrapperAdapter : Adapter<SlotData> {
    const val SIZE = 8

    private val FIELD_NAMES = listOf(TypedItemAdapter.decrypt(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SlotData {
        var __slot: ProgressResultData? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // If the field never appears, __slot stays null, the same result as an explicit
                // null.
                0 -> __slot = ConditionalPairAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SlotData(
            __slot
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SlotData) {
        writer.name(TypedItemAdapter.decrypt(""))
        ConditionalPairAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.slot)
    }
}
