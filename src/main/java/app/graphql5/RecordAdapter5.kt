/*
 * Reads and writes ContentData, six fields of which only id must be present. fromJson maps each
 * name index from FIELD_NAME_LIST to a local and then builds the result. writeValue emits the same
 * six names in the same order, pairing them with payload, name, summary, caption, link and action.
 * toJson forwards to writeValue.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

object RecordAdapter5 : Adapter<ContentData> {
    /**
     * Position matters, because the index selectName returns picks the branch in fromJson.
     * Reordering this list means reordering those branches and the names in writeValue as well.
     */
    private val FIELD_NAME_LIST = listOf(
        StringDecoder.decode(StringTable.lookup(7810)),
        StringDecoder.decode(StringTable.lookup(7790)),
        StringDecoder.decode(StringTable.lookup(7811)),
        StringDecoder.decode(StringTable.lookup(7791)),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentData {
        var value: Any? = null
        var id: String? = null
        var primaryText: String? = null
        var secondaryText: String? = null
        var jsonFields: String? = null
        var pageMetadata: PageTrackingRequest? = null
        while (true) {
            // For example, a name matching the third entry returns 2 and fills primaryText; a name
            // not in the list ends the loop.
            when (reader.selectName(FIELD_NAME_LIST)) {
                0 -> value =
                    NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> primaryText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> secondaryText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> jsonFields = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the nested object for ContentItemAdapter, and nullable() lets
                // a JSON null give a null pageMetadata.
                5 -> pageMetadata = ContentItemAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id!! throws a NullPointerException when the object had no id field. Every other field
        // may be absent and then stays null.
        return ContentData(
            value,
            id!!,
            primaryText,
            secondaryText,
            jsonFields,
            pageMetadata
        )
    }

    /**
     * Writes fields only, without beginning or ending the object, so the caller must wrap them.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentData) {
        writer.name(StringDecoder.decode(StringTable.lookup(7810)))
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.payload)
        writer.name(StringDecoder.decode(StringTable.lookup(7790)))
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name(StringDecoder.decode(StringTable.lookup(7811)))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.summary)
        writer.name(StringDecoder.decode(StringTable.lookup(7791)))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.caption)
        writer.name(StringDecoder.decode(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.link)
        writer.name(StringDecoder.decode(""))
        ContentItemAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.action)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentData) {
        writeValue(writer, customScalarAdapters, value)
    }
}
