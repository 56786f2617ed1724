package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql4.LeaderboardEntriesSummary
import app.graphql4.PlayerEntries2
import unnamed.StringTable

/**
 * Handles PlayerEntries2, an object with a required name string and an optional
 * LeaderboardEntriesSummary. TypedItemAdapter calls it after rewinding, so it reads the whole
 * object from the start.
 */
object ObjectAdapter : Adapter<PlayerEntries2> {
    /**
     * Order matters: index 0 is the name and index 1 is the entries, matching the when branches
     * below and the write order in toJson.
     */
    private val fieldNames: List<String> = listOf(TypedItemAdapter.decrypt(StringTable.entry(7764)), TypedItemAdapter.decrypt(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerEntries2 {
        var name0: String? = null
        var entries0: LeaderboardEntriesSummary? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> name0 = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the nested object so it can be rewound while it is read, and
                // nullable() turns a JSON null into a null summary.
                1 -> entries0 = ConditionalFragmentAdapter3.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing name throws NullPointerException, while a missing entries field just stays
        // null.
        return PlayerEntries2(name0!!, entries0)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerEntries2) {
        writer.name(TypedItemAdapter.decrypt(StringTable.entry(7764)))
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name(TypedItemAdapter.decrypt(""))
        ConditionalFragmentAdapter3.obj(true).nullable().toJson(writer, customScalarAdapters, value.playerCentricEntries)
    }
}
