/*
 * Reads and writes KeyedUrl as two nullable string fields. Their names come from two StringTable
 * entries, decoded the same way in NAME_LIST and in toJson.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable

object NullableStringPairAdapter3 : Adapter<KeyedUrl> {
    private val NAME_LIST = listOf(
        StringDecoder.decode(StringTable.lookup(7805)),
        StringDecoder.decode(StringTable.lookup(7806))
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): KeyedUrl {
        var dynamicImageUrlId: String? = null
        var url: String? = null
        while (true) {
            // Index 0 fills dynamicImageUrlId and index 1 fills url; any other result ends the
            // loop, and unread fields stay null.
            when (reader.selectName(NAME_LIST)) {
                0 -> dynamicImageUrlId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return KeyedUrl(dynamicImageUrlId, url)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: KeyedUrl) {
        // These names must come from the same table entries, in the same order, as NAME_LIST, or a
        // written object would not read back. Both fields are written even when null.
        writer.name(StringDecoder.decode(StringTable.lookup(7805)))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
        writer.name(StringDecoder.decode(StringTable.lookup(7806)))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
