/*
 * Defines a query that takes one Int game id and parses the response into GameDetailData. Every
 * operation string comes from StringDecoder2.decryptString each time it is called: the id, the
 * name, the document, the variable name, the root field name and the response field name.
 * DataAdapter reads its single listed field as a nullable list of games through GameAdapter and
 * wraps that list in GameDetailData; toJson writes the list back under the same name.
 */
package com.netflix.nfgsdk.internal.graphql.data

import adapters.GameAdapter
import app.graphql.QueryRootType
import app.graphql4.GameDetailData
import app.graphql4.GameDetails
import app.graphql4.StringDecoder2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/** The game details page's query: the game with the given id, with its summary, billboard, trailer and artwork. */
class PinotGameDetailPageQuery(val gameId: Int) : Query<GameDetailData> {
    override fun id(): String = StringDecoder2.decryptString("")

    override fun document(): String = StringDecoder2.decryptString("")

    override fun name(): String = StringDecoder2.decryptString("")

    override fun adapter(): Adapter<GameDetailData> = DataAdapter.obj()

    /**
     * Writes gameId as a JSON number under the name that StringDecoder2 returns.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name(StringDecoder2.decryptString(""))
        IntAdapter.toJson(writer, customScalarAdapters, gameId)
    }

    override fun rootField(): CompiledField =
        CompiledField.Builder(StringDecoder2.decryptString(""), QueryRootType.type).build()

    /**
     * Equality and hash depend only on gameId; hashCode is the id itself, so gameId 42 hashes to
     * 42.
     */
    override fun equals(other: Any?): Boolean = other is PinotGameDetailPageQuery && gameId == other.gameId

    override fun hashCode(): Int = gameId

    /** One game of the answer: its entity id and the details fragments read from the same object. */
    data class Game(
        val __typename: String,
        val unifiedEntityId: String,
        val onGame: GameDetails,
    )

    object DataAdapter : Adapter<GameDetailData> {
        /**
         * Only one name is listed, so the loop below fills games at index 0 and stops at -1.
         */
        private val NAMES = listOf(StringDecoder2.decryptString(""))

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameDetailData {
            var games: List<Game>? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    // obj(true) has Apollo buffer each game object before GameAdapter reads it,
                    // and list().nullable() turns a JSON null into a null list.
                    0 -> games = GameAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GameDetailData(games)
        }

        /**
         * Writes under NAMES[0], the same name that fromJson selects, taking the list from
         * getGames().
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameDetailData) {
            writer.name(NAMES[0])
            GameAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.getGames())
        }
    }
}
