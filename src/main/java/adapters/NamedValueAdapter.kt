/*
 * Builds a LeaderboardEntriesNode in two passes over one JSON object. The first pass scans for the
 * single known name to collect the typename string and requires that it was found. The reader is
 * then rewound so ListAdapter reads the rest of the fields from the object's start. toJson
 * delegates to writeNamedValue, which writes that name and typename and then lets ListAdapter
 * write its fields.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql5.ListAdapter
import app.graphql4.LeaderboardEntriesNode

object NamedValueAdapter : Adapter<LeaderboardEntriesNode> {
    private val FIELD_NAMES = listOf(TypedItemAdapter.decrypt(""))

    const val VERSION = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntriesNode {
        var typename: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Other names are not collected here; the loop stops on any non-matching result
                // and leaves them to ListAdapter after the rewind.
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing typename raises IllegalStateException before the reader is rewound, so
        // ListAdapter never runs.
        check(typename != null) {
            TypedItemAdapter.decrypt("")
        }
        // Read the same object again for the nested fields
        reader.rewind()
        return LeaderboardEntriesNode(
            __typename = typename,
            leaderboardEntries = ListAdapter.fromJson(reader, customScalarAdapters)
        )
    }

    fun writeNamedValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntriesNode) {
        writer.name(TypedItemAdapter.decrypt(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ListAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntriesNode) {
        writeNamedValue(writer, customScalarAdapters, value)
    }
}
