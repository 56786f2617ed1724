/*
 * Serializes a LeaderboardEntryWrapper whose content exists for only one type condition. fromJson
 * reads the type name and rewinds. It parses the object with PositionAdapter when possibleTypes
 * accepts that name under the current variables, and otherwise leaves the entry null. toJson
 * writes the name and then, only for a non-null entry, PositionAdapter's fields into the same
 * object.
 */
package adapters

import app.graphql5.PositionAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.LeaderboardEntryWrapper

// Adapter that delegates to PositionAdapter for the single inline fragment on a typename
object SingleFragmentAdapter : Adapter<LeaderboardEntryWrapper> {

    private val FIELD_NAMES = listOf(StringDecoder3.decrypt(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntryWrapper {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing name fails here with IllegalStateException before any type test. The check
        // also smart-casts the name to non-null for the calls below.
        check(__typename != null) { StringDecoder3.decrypt("") }

        reader.rewind()
        val onLeaderboardPosition =
            if (possibleTypes(StringDecoder3.decrypt("")).evaluate(customScalarAdapters.variables(),
                    __typename)
            ) PositionAdapter.fromJson(reader, customScalarAdapters) else null

        return LeaderboardEntryWrapper(__typename, onLeaderboardPosition)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntryWrapper) {
        writer.name(StringDecoder3.decrypt(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        value.leaderboardEntry?.let { PositionAdapter.toJson(writer, customScalarAdapters, it) }
    }

    const val ADAPTER_VERSION = 8
}
