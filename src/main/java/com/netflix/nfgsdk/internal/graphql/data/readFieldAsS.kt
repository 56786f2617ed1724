/*
 * Builds the PlayerByHandle query from an input that may carry an id, a handle or both, and reads
 * its player answer. The document pulls in the NGPPlayer fields from SocialPlayerParts.PLAYER. The
 * adapter hands the raw player map to ProcFileReader.player and copies the five parts it returns
 * into this query's Player. Outcome always keeps the __typename, and the player is set only when
 * ProcFileReader.player returns one.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SocialPlayerParts.obj
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageResetCached

/**
 * One player looked up by id or handle (social.network.PlayerByHandleRequest): an NGPPlayer, or
 * NGPPlayerNotFoundError / NGPPlayerLookupError.
 */
class readFieldAsS(val input: PreferredLanguageResetCached) : Query<readFieldAsS.CompositeMetrics> {
    /**
     * player is null when the data has no player answer.
     */
    data class CompositeMetrics(val player: Outcome?) : Query.Data {
        fun set(): Outcome? = player
    }

    /** [putMetric] the __typename, [getMetric] the player when it is an NGPPlayer. */
    data class Outcome(val __typename: String, val player: Player?) {
        fun putMetric(): String = __typename
        fun getMetric(): Player? = player
    }

    /**
     * [putMetric] the profile, [getMetric] the presence, [set] why suggested, [CompositeMetrics] the
     * block, [isValid] the friendship.
     */
    data class Player(
        val profile: simpleArrayMapEquals.Profile,
        val presence: simpleArrayMapEquals.PresenceHolder,
        val evidence: SocialPlayerParts.Evidence,
        val block: SocialPlayerParts.BlockHolder,
        val friendship: SocialPlayerParts.FriendshipHolder
    ) {
        fun putMetric(): simpleArrayMapEquals.Profile = profile
        fun getMetric(): simpleArrayMapEquals.PresenceHolder = presence
        fun set(): SocialPlayerParts.Evidence = evidence
        fun CompositeMetrics(): SocialPlayerParts.BlockHolder = block
        fun isValid(): SocialPlayerParts.FriendshipHolder = friendship
    }

    /**
     * The id is the operation name, so id and name are the same text.
     */
    override fun id(): String = OPERATION_NAME

    override fun name(): String = OPERATION_NAME

    /**
     * The NGPPlayer selection is the shared SocialPlayerParts.PLAYER text, so the requested fields
     * change with that text.
     */
    override fun document(): String =
        "query $OPERATION_NAME(\$input: NGPPlayerInput!) { player(input: \$input) { __typename " +
            "... on NGPPlayer { ${SocialPlayerParts.PLAYER} } } }"

    /**
     * Only Present values are written, so an absent id or handle is left out of input rather than
     * sent as null. For example, handle Present("x") with id absent gives {"handle": "x"}.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("input").beginObject()
        (input.id as? Optional.Present)?.let { writer.name("id").value(it.value) }
        (input.handle as? Optional.Present)?.let { writer.name("handle").value(it.value) }
        writer.endObject()
    }

    override fun adapter(): Adapter<CompositeMetrics> = object : Adapter<CompositeMetrics> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompositeMetrics {
            // The !! requires obj() to give a map for data.
            val data = AnyAdapter.fromJson(reader, customScalarAdapters).obj()!!
            // A null player gives CompositeMetrics(null); otherwise the Outcome always gets the
            // __typename.
            return CompositeMetrics(data["player"].obj()?.let { item ->
                Outcome(item["__typename"] as String, ProcFileReader.player(item)?.let {
                    // Copies the five parts field by field from the result of
                    // ProcFileReader.player.
                    Player(it.profile, it.presence, it.evidence, it.block, it.friendship)
                })
            })
        }

        // Responses are only read, so writing one back is refused.
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompositeMetrics) =
            throw UnsupportedOperationException("responses are only read")
    }

    /**
     * The root is a bare data field on a Query type with no selections attached.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    companion object {
        const val OPERATION_NAME = "PlayerByHandle"
    }
}
