/*
 * Reads and writes LeaderboardInfo2 as an object with a required name string, an optional player
 * entry count and an optional recurring state handled by StringAndObjectAdapter3. The field names
 * come from TypedItemAdapter.decrypt, the first one through a StringTable lookup. fromJson and
 * toJson use the names in the same order, so the index that selectName returns picks the matching
 * branch.
 */
package adapters

import app.graphql4.LeaderboardInfo2
import app.graphql4.RecurringStateResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

object StringIntObjectAdapter : Adapter<LeaderboardInfo2> {
    const val SIZE = 8

    /**
     * The order of this list fixes the indexes 0, 1 and 2 used in fromJson, and reordering it
     * would send values to the wrong fields.
     */
    private val FIELD_NAMES = listOf(TypedItemAdapter.decrypt(StringTable.lookup(7764)),TypedItemAdapter.decrypt(""),TypedItemAdapter.decrypt(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardInfo2 {
        var __name: String? = null
        var __totalPlayerEntries: Int? = null
        var __recurringState: RecurringStateResult? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> __totalPlayerEntries = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the nested object for its adapter, and nullable() turns a JSON
                // null into a null recurringState.
                2 -> __recurringState = StringAndObjectAdapter3.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // name is required, so the !! throws NullPointerException if it never appeared; the other
        // two stay null when absent.
        return LeaderboardInfo2(
            name = __name!!,
            totalPlayerEntries = __totalPlayerEntries,
            recurringState = __recurringState
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardInfo2) {
        writer.name(TypedItemAdapter.decrypt(StringTable.lookup(7764)))
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name(TypedItemAdapter.decrypt(""))
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalPlayerEntries)

        writer.name(TypedItemAdapter.decrypt(""))
        StringAndObjectAdapter3.obj(true).nullable().toJson(writer, customScalarAdapters, value.recurringState)
    }
}
