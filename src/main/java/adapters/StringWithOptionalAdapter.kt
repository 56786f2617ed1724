/*
 * Reads and writes LeaderboardField2, a type name plus one optional fragment that
 * OptionalValueAdapter reads. fromJson scans for the type name, rewinds, and runs the fragment
 * adapter only when the type name matches the fragment's possible types; otherwise the fragment is
 * null. toJson writes the type name and then, if the fragment is present, its fields into the same
 * object.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.LeaderboardField2
import app.graphql4.NamedEntries3

/**
 * @Class | StringWithOptionalAdapter
 * @Super Class | Adapter<LeaderboardField2>
 */
object StringWithOptionalAdapter : Adapter<LeaderboardField2> {
    // Properties + | fieldNames
    private val fieldNames: List<String> = listOf(TypedItemAdapter.decrypt(""))

    // Fields | BUFFER_SIZE
    const val BUFFER_SIZE = 8

    /**
     * @Override Properties | From Json
     * @param reader: JsonReader | customScalarAdapters: CustomScalarAdapters
     * @Return LeaderboardField2
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): LeaderboardField2 {
        var _typename: String? = null

        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Without a type name the fragment test cannot run, so reading fails with
        // IllegalStateException.
        check(_typename != null) {
            TypedItemAdapter.decrypt("")
        }

        // Rewinding lets OptionalValueAdapter read the object from its start, including any fields
        // before the type name.
        reader.rewind()
        val data: NamedEntries3? =
            if (possibleTypes(TypedItemAdapter.decrypt("")).evaluate(customScalarAdapters.variables(),
                    _typename)
            ) {
                OptionalValueAdapter.fromJson(reader, customScalarAdapters)
            } else {
                null
            }
        // The !! cannot throw after the check above, and onNGPLeaderboard is null when the type
        // did not match.
        return LeaderboardField2(
            __typename = _typename!!,
            onNGPLeaderboard = data
        )
    }

    /**
     * @Override Properties  | To Json
     * @param writer: JsonWriter | customScalarAdapters: CustomScalarAdapters | value: LeaderboardField2
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LeaderboardField2
    ) {
        writer.name(TypedItemAdapter.decrypt(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // A null fragment writes nothing, leaving only the type name in the object.
        if (value.onNGPLeaderboard != null) {

            OptionalValueAdapter.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
        }
    }
}
