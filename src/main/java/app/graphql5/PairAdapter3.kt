/*
 * Maps GameIdentifier to and from an object holding two optional string fields. The names are
 * decoded into a fixed list, and a name's position in that list selects the target property.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PairAdapter3 : Adapter<GameIdentifier> {
    private val names: List<String> =
        listOf(
            EncodedStringAdapter.decodeString(""),
            EncodedStringAdapter.decodeString(""),
        )

    val version: Int = 8

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GameIdentifier {
        var gameId: String? = null
        var gameUnifiedId: String? = null
        while (true) {
            // The index follows the names list, not the order in the JSON, so the two fields may
            // arrive either way round. A field seen twice keeps its last value, and any other
            // result ends the loop.
            when (reader.selectName(names)) {
                0 -> gameId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 ->
                    gameUnifiedId =
                        NullableStringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return GameIdentifier(
            gameId = gameId,
            gameUnifiedEntityId = gameUnifiedId,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GameIdentifier,
    ) {
        writer.name(EncodedStringAdapter.decodeString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameId)
        // Both names are always written in list order, each with JSON null when its value is null.
        writer.name(EncodedStringAdapter.decodeString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameUnifiedEntityId)
    }
}
