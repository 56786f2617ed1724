/*
 * Combines three optional sub-objects into one CompositeFragmentData, each read and written by its
 * own adapter. The first two go through buffered object wrappers, which read the whole nested
 * object into memory first so that their inner adapters may rewind. The third uses a plain
 * streaming wrapper.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

object ThreeFieldResultAdapter : Adapter<CompositeFragmentData> {

    /**
     * Only the middle key comes from the string table, entry 7798, and its place here must match
     * the second key written in toJson.
     */
    private val names = listOf(
        EncodedStringAdapter.decodeString(""),
        EncodedStringAdapter.decodeString(StringTable.getString(7798)),
        EncodedStringAdapter.decodeString("")
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompositeFragmentData {
        var firstPart: GameItem? = null
        var secondPart: ActionWrapper? = null
        var thirdPart: IconHolder? = null
        while (true) {
            // All three parts are optional, so absent keys leave nulls and nothing throws, and a
            // repeated key replaces the earlier part.
            when (reader.selectName(names)) {
                0 -> firstPart = ConditionalFieldsAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> secondPart = SummaryAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
                2 -> thirdPart = OptionalObjectAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> return CompositeFragmentData(firstPart, secondPart, thirdPart)
            }
        }
    }

    /**
     * Each null part is written as JSON null, so all three keys always appear in the output, in
     * list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompositeFragmentData) {
        writer.name(EncodedStringAdapter.decodeString(""))
        ConditionalFieldsAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.firstPart)

        writer.name(EncodedStringAdapter.decodeString(StringTable.getString(7798)))
        SummaryAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.secondPart)

        writer.name(EncodedStringAdapter.decodeString(""))
        OptionalObjectAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thirdPart)
    }

}
