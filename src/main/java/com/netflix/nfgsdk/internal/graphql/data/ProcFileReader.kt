/*
 * Defines a query that fetches players by a list of ids and reads each result as a typename and,
 * for an NGPPlayer, a Player. serializeVariables writes the ids as a JSON array. The adapter reads
 * the whole response with AnyAdapter, turns each list element into a map with obj() and passes it
 * to player(), which returns null for any other typename. The player selection comes from
 * SocialPlayerParts.PLAYER, so the document and the readers in simpleArrayMapEquals and
 * SocialPlayerParts must use the same field names. Responses are only read.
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
import com.netflix.nfgsdk.internal.graphql.data.SocialPlayerParts.obj

/**
 * The players of the given ids as the current player sees them (social.network.build): each an
 * NGPPlayer, or NGPPlayerNotFoundError / NGPPlayerLookupError.
 */
class ProcFileReader(val playerIds: List<String>) : Query<ProcFileReader.set> {
    /**
     * players is null when the response has no players list.
     */
    data class set(val players: List<putMetric>?) : Query.Data {
        fun set(): List<putMetric>? = players
    }

    /** [set] the __typename, [putMetric] the player when it is an NGPPlayer. */
    data class putMetric(val __typename: String, val player: Player?) {
        fun set(): String = __typename
        fun putMetric(): Player? = player
    }

    /**
     * [CompositeMetrics] the profile, [diff] the presence, [set] why suggested, [getMetric] the block,
     * [setIsValid] the friendship.
     */
    data class Player(
        val profile: simpleArrayMapEquals.Profile,
        val presence: simpleArrayMapEquals.PresenceHolder,
        val evidence: SocialPlayerParts.Evidence,
        val block: SocialPlayerParts.BlockHolder,
        val friendship: SocialPlayerParts.FriendshipHolder
    ) {
        fun CompositeMetrics(): simpleArrayMapEquals.Profile = profile
        fun diff(): simpleArrayMapEquals.PresenceHolder = presence
        fun set(): SocialPlayerParts.Evidence = evidence
        fun getMetric(): SocialPlayerParts.BlockHolder = block
        fun setIsValid(): SocialPlayerParts.FriendshipHolder = friendship
    }

    override fun id(): String = OPERATION_NAME

    override fun name(): String = OPERATION_NAME

    /**
     * Rebuilt on each call. Only NGPPlayer results select fields beyond __typename, so the error
     * outcomes carry only their typename.
     */
    override fun document(): String =
        "query $OPERATION_NAME(\$playerIds: [ID!]!) { players(playerIds: \$playerIds) { __typename " +
            "... on NGPPlayer { ${SocialPlayerParts.PLAYER} } } }"

    /**
     * Example: listOf("a", "b") is written as playerIds: ["a","b"]; an empty list writes [].
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("playerIds")
        writer.beginArray()
        playerIds.forEach { writer.value(it) }
        writer.endArray()
    }

    /**
     * A new anonymous adapter is created on each call.
     */
    override fun adapter(): Adapter<set> = object : Adapter<set> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): set {
            // The !! throws if obj() returns null for the data; each list element goes through the
            // same conversion.
            val data = AnyAdapter.fromJson(reader, customScalarAdapters).obj()!!
            // Example: [{"__typename":"NGPPlayerNotFoundError"}] gives
            // set([putMetric("NGPPlayerNotFoundError", null)]), and a missing players key gives
            // set(null).
            return set((data["players"] as List<*>?)?.map { it.obj()!!.let { item ->
                putMetric(item["__typename"] as String, player(item))
            } })
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: set) =
            throw UnsupportedOperationException("responses are only read")
    }

    /**
     * The root is a plain Query object type built on the spot.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    companion object {
        const val OPERATION_NAME = "Players"

        /** The player of an outcome, when the outcome is an NGPPlayer. */
        fun player(item: Map<String, Any?>): Player? = item.takeIf { it["__typename"] == "NGPPlayer" }?.let {
            // profile is read from its own sub-map and must be present, or the !! throws;
            // presence, evidence, block and friendship are each given the whole player map.
            Player(simpleArrayMapEquals.profile(it["profile"].obj()!!), SocialPlayerParts.presence(it),
                SocialPlayerParts.evidence(it), SocialPlayerParts.block(it), SocialPlayerParts.friendship(it))
        }
    }
}
