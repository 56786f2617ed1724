/*
 * Reads and writes TitledItemsFragmentData as three JSON fields: a nullable title string, a
 * nullable owner object and a nullable list of nullable item objects. fromJson matches each
 * incoming key against the three decoded names in fieldNames. toJson writes the three fields
 * inline, in a fixed order, through the same nested adapters.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object ResultSectionAdapter : Adapter<TitledItemsFragmentData> {
    /**
     * The order matters: each name's position in this list is the index that the when branch in
     * fromJson uses.
     */
    private val fieldNames: List<String> = listOf(
        EncodedStringAdapter.decodeString(""),
        EncodedStringAdapter.decodeString(""),
        EncodedStringAdapter.decodeString("")
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TitledItemsFragmentData {
        var __title: String? = null
        var __owner: ImpressionToken? = null
        var __items: List<ButtonNode?>? = null
        // Any index other than 0 to 2 ends the loop. A field that never appears stays null, and a
        // repeated key overwrites its earlier value.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> __title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> __owner = OptionalTextAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                // Both the list and each of its elements may be null, so [null, x] decodes to a
                // two-entry list whose first entry is null.
                2 -> __items = StringAndNodeAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return TitledItemsFragmentData(
            title = __title,
            owner = __owner,
            items = __items
        )
    }

    /**
     * No beginObject or endObject is written here. The three name/value pairs go into whichever
     * object the caller has open on the writer.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TitledItemsFragmentData) {
        writer.name(EncodedStringAdapter.decodeString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name(EncodedStringAdapter.decodeString(""))
        OptionalTextAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.owner)
        writer.name(EncodedStringAdapter.decodeString(""))
        StringAndNodeAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.items)
    }
}
