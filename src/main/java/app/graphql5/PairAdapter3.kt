package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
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
            when (reader.selectName(names)) {
                0 -> gameId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 ->
                    gameUnifiedId =
                        Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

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
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameId)
        writer.name(EncodedStringAdapter.decodeString(""))
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameUnifiedEntityId)
    }
}
