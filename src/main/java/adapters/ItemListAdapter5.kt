/*
 * Converts StatValuesData to and from GraphQL JSON through Apollo's Adapter interface. fromJson
 * scans the object's names and reads a list of nullable ValueHolderAdapter objects when the one
 * known name matches. toJson delegates to writeItems, which writes that name and the same list
 * back.
 */
package adapters

import app.graphql4.StatOutcomeNode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql4.StatValuesData

object ItemListAdapter5 : Adapter<StatValuesData> {
    private val FIELD_NAMES = listOf(TypedItemAdapter.decrypt(""))

    const val VERSION = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatValuesData {
        var _edges : List<StatOutcomeNode?>? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Any other selectName result ends the loop, and a repeated matching name
                // overwrites the list read before it.
                0 -> _edges = ValueHolderAdapter.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the field never matched, _edges is still null here and the !! throws
        // NullPointerException.
        return StatValuesData(
            ngpStat_submitStatValuesAsInts = _edges!!
        )
    }

    fun writeItems(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatValuesData) {
        writer.name(TypedItemAdapter.decrypt(""))
        ValueHolderAdapter.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.ngpStat_submitStatValuesAsInts)

    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatValuesData) {
        writeItems(writer, customScalarAdapters, value)
    }
}
