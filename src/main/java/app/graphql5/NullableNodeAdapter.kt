/*
 * Converts an ItemData2 to and from a JSON object with one optional nested item.
 * NullableStringPairAdapter3 reads and writes the item's own fields.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NullableNodeAdapter : Adapter<ItemData2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ItemData2 {
        var __item: KeyedUrl? = null
        while (true) {
            when (reader.selectName(NAMES)) {
                // nullable() accepts a JSON null, and the loop leaves the item null when the field
                // is absent.
                0 -> __item = NullableStringPairAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Because the item is optional, the model is built without any null check.
        return ItemData2 (
            item = __item
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ItemData2) {
        writer.name(EncodedStringAdapter.decodeString(""))
        NullableStringPairAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.item)
    }

    private val NAMES: List<String> = listOf(
         EncodedStringAdapter.decodeString("")
    )

    const val SIZE: Int = 8
}
