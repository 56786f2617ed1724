/*
 * Converts an ItemWrapper to and from a JSON object that has one optional field holding a nested
 * object handled by WrapperAdapter2. Reading and writing both reach that field under the name
 * stored in _TYPENAME. Both also wrap WrapperAdapter2 with obj(true) and nullable().
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

object WrapperAdapter3 : Adapter<ItemWrapper> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ItemWrapper {
        var item: ConnectionWrapper? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() turns a JSON null into a null item, and obj(true) reads the value as
                // a nested object, buffering it so that adapters inside can rewind over it.
                0 -> item = WrapperAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the field is absent, item stays null and the result is ItemWrapper(null).
        return ItemWrapper(item)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ItemWrapper) {
        writer.name(_TYPENAME)
        WrapperAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.item)
    }

    private val _TYPENAME = EncodedStringAdapter.decode(StringTable.get(7808))
    private val RESPONSE_NAMES = listOf(_TYPENAME)

    const val VERSION = 8
}
