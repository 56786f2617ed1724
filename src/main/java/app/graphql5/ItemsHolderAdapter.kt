/*
 * Reads and writes VideoHolder, whose single optional nested object is handled by
 * ItemWithConditionAdapter. obj(true) buffers that nested object so the inner adapter can rewind
 * inside it, and nullable() turns a JSON null into a null field.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ItemsHolderAdapter : Adapter<VideoHolder> {
    private val NAME_LIST = listOf(StringDecoder.decode(""))
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoHolder {
        var entitlements: VideoSummary? = null
        // An unlisted name ends the loop, so if the field never appears, entitlements stays null.
        while (true) {
            when (reader.selectName(NAME_LIST)) {
                0 -> entitlements = ItemWithConditionAdapter.obj(true).nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return VideoHolder(entitlements)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoHolder) {
        // The field is always written, as JSON null when value.video is null.
        writer.name(StringDecoder.decode(""))
        ItemWithConditionAdapter.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.video)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoHolder) {
        writeValue(writer, customScalarAdapters, value)
    }
}
