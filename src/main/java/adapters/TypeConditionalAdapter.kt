/*
 * Reads and writes PreviousOccurrence, whose contents depend on the object's type name. fromJson
 * scans for the type name and rewinds the reader. Only when that name meets the type condition
 * under the operation's variables does StringAndNullableObjectAdapter read the same object into
 * onNGPLeaderboard. toJson writes the type name and then, if that part is present, its fields into
 * the same open object.
 */
package adapters

import app.graphql4.NamedEntries
import app.graphql4.PreviousOccurrence
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypeConditionalAdapter : Adapter<PreviousOccurrence> {
    const val SIZE = 8

    private val FIELD_NAMES = listOf(TypedItemAdapter.decrypt(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousOccurrence {
        var __typename: String? = null
        var __leaderboard: NamedEntries? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        val typename = __typename

        // Without a type name the condition cannot be evaluated, so reading stops here with
        // IllegalStateException.
        check(typename != null) {
            TypedItemAdapter.decrypt("")
        }
        // The reader must be replayable, as it is under obj(true), because the part adapter reads
        // the object again from its start.
        reader.rewind()
        if (
            possibleTypes(TypedItemAdapter.decrypt("")).evaluate(customScalarAdapters.variables(), typename)
        ) {
            __leaderboard = StringAndNullableObjectAdapter.fromJson(reader, customScalarAdapters)
        }

        // onNGPLeaderboard stays null when the type condition did not hold.
        return PreviousOccurrence(
            __typename = __typename!!,
            onNGPLeaderboard = __leaderboard
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviousOccurrence) {
        writer.name(TypedItemAdapter.decrypt(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        if (value.onNGPLeaderboard != null) {
            StringAndNullableObjectAdapter.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
        }
    }
}
