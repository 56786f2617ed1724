/*
 * Builds the PlayersPresence query for a list of player ids and turns its JSON answer into typed
 * items. serializeVariables writes the ids as one array. The adapter reads the whole data object
 * through AnyAdapter into plain maps and lists, then item() picks each entry's outcome by
 * __typename. A not-found or lookup error keeps just the player id, and any other typename is read
 * as a player with an optional presence. Responses are only read, never written back.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerDisconnected

/**
 * The presence of the asked players (social.network.getSnapshot): per id the player with its presence,
 * or the error why there is none (not found, or an invalid id).
 */
class hasNext(val playerIds: List<String>) : Query<hasNext.set> {
    /**
     * The list keeps the entries in the order they were parsed; it is null when the answer has no
     * playersPresence value.
     */
    data class set(val players: List<Item>?) : Query.Data {
        fun putMetric(): List<Item>? = players
    }

    /** [diff] the outcome's type name; one of [putMetric] the player, [getMetric] not found, [set] invalid. */
    data class Item(val __typename: String, val player: Player?, val notFound: Missing?, val invalid: Invalid?) {
        fun diff(): String = __typename
        fun putMetric(): Player? = player
        fun getMetric(): Missing? = notFound
        fun set(): Invalid? = invalid
    }

    /** [putMetric] the player's id, [set] the current presence. */
    data class Player(val ucid: String?, val presence: Presence?) {
        fun putMetric(): String? = ucid
        fun set(): Presence? = presence
    }

    /** [diff] the state, [putMetric] the game's title. */
    data class Presence(val state: ExternalControllerDisconnected?, val gameTitle: String?) {
        fun diff(): ExternalControllerDisconnected? = state
        fun putMetric(): String? = gameTitle
    }

    /**
     * Built only for NGPPlayerNotFoundError; when the answer leaves playerId out it falls back to
     * an empty string.
     */
    data class Missing(val playerId: String) {
        fun set(): String = playerId
    }

    /**
     * Built only for NGPPlayerLookupError, with the same empty-string fallback for a missing
     * playerId.
     */
    data class Invalid(val playerId: String) {
        fun getMetric(): String = playerId
    }

    /**
     * The id is the operation name, so id and name are the same text.
     */
    override fun id(): String = OPERATION_NAME

    override fun name(): String = OPERATION_NAME

    override fun document(): String =
        "query $OPERATION_NAME(\$playerIds: [ID!]!) { playersPresence(playerIds: \$playerIds) { __typename " +
            "... on NGPPlayer { ucid presence { current { state activity { game { title } } } } } " +
            "... on NGPPlayerNotFoundError { playerId } ... on NGPPlayerLookupError { playerId } } }"

    /**
     * Writes only the playerIds array, so an empty list is sent as []; withDefaults has no effect
     * because there are no optional variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("playerIds")
        writer.beginArray()
        playerIds.forEach { writer.value(it) }
        writer.endArray()
    }

    override fun adapter(): Adapter<set> = object : Adapter<set> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): set {
            // AnyAdapter reads the whole data value into nested maps and lists; the !! and the
            // cast in obj() throw when data is null or not an object.
            val data = AnyAdapter.fromJson(reader, customScalarAdapters).obj()!!
            // A missing or null playersPresence gives set(null), and each list entry must itself
            // be an object.
            return set((data["playersPresence"] as List<*>?)?.map { item(it.obj()!!) })
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: set) =
            throw UnsupportedOperationException("responses are only read")
    }

    /**
     * The root is a bare data field on a Query type with no selections attached.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    companion object {
        const val OPERATION_NAME = "PlayersPresence"

        // Casts a parsed JSON value to a string-keyed map. Null stays null, and a non-map value
        // throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        private fun Any?.obj(): Map<String, Any?>? = this as Map<String, Any?>?

        private fun item(map: Map<String, Any?>): Item {
            // __typename is required, and a missing one throws at this cast.
            val typename = map["__typename"] as String
            // Read before the branch because both error types carry playerId; for a player it is
            // not used.
            val id = map["playerId"] as String?
            return when (typename) {
                "NGPPlayerNotFoundError" -> Item(typename, null, Missing(id ?: ""), null)
                "NGPPlayerLookupError" -> Item(typename, null, null, Invalid(id ?: ""))
                else -> {
                    // Walks presence.current, and a missing or null level gives a null presence.
                    // For example, {ucid: "a"} with no presence yields Player("a", null).
                    val current = map["presence"].obj()?.get("current").obj()
                    Item(typename, Player(map["ucid"] as String?, current?.let { presence ->
                        Presence(
                            (presence["state"] as String?)?.let { ExternalControllerDisconnected.fromValue(it) },
                            presence["activity"].obj()?.get("game").obj()?.get("title") as String?
                        )
                    }), null, null)
                }
            }
        }
    }
}
