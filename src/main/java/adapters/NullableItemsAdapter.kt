/*
 * Reads and writes InfoList2, a wrapper around an optional list of optional SuccessResult items
 * that BooleanValueAdapter decodes.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql4.SuccessResult
import app.graphql4.InfoList2
import unnamed.StringTable

object NullableItemsAdapter : Adapter<InfoList2> {
    private val fieldNames: List<String> = listOf(TypedItemAdapter.decrypt(StringTable.entry(7762)))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InfoList2 {
        var infos0: List<SuccessResult?>? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // Reading the chain from the inside out: each element is an object that may be
                // null, the list holds such elements, and the list itself may be null, so both a
                // null array and null entries are accepted.
                0 -> infos0 = BooleanValueAdapter.obj().nullable().list().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No !! is used here, so an absent field simply yields InfoList2 with a null list.
        return InfoList2(infos0)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InfoList2) {
        writer.name(TypedItemAdapter.decrypt(StringTable.entry(7762)))
        BooleanValueAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.infos)
    }
}
