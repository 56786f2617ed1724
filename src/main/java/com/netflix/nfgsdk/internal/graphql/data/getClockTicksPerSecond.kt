/*
 * Builds the block-player mutation and reads its answer. serializeVariables sends only the input's
 * blockedPlayerId. The response is read in one step as generic JSON values and turned into an
 * Outcome by field name. Outcome keeps the __typename and both optional fields, and each typed
 * accessor returns a Payload only when the __typename matches its own type, so at most one of them
 * is non-null. Writing a response back to JSON throws.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SocialPlayerParts.obj
import com.netflix.nfgsdk.internal.graphql.data.type.SocialFriendshipStatusUpdated

/**
 * Blocks a player (social.network.CompositeMetrics). The outcome is BlockPlayerSuccess with the
 * blocked player's id, or one of the errors with a message.
 */
class getClockTicksPerSecond(val input: SocialFriendshipStatusUpdated) : Mutation<getClockTicksPerSecond.Data> {
    /** The mutation's data: [diff] is the outcome. */
    data class Data(val blockPlayer: Outcome?) : Mutation.Data {
        fun diff(): Outcome? = blockPlayer
    }

    /** [diff] the __typename; the other accessors give the payload of one outcome type, else null. */
    data class Outcome(val __typename: String, val blockedPlayerId: String?, val message: String?) {
        /**
         * Example: __typename "NGPSocial_PlayerAlreadyBlockedError" with message "m" gives
         * CompositeMetrics() = Payload(null, "m"), while putMetric, getMetric and set all return
         * null.
         */
        private fun payload(type: String): Payload? = Payload(blockedPlayerId, message).takeIf { __typename == type }

        fun diff(): String = __typename
        fun putMetric(): Payload? = payload("NGPSocial_BlockPlayerSuccess")
        fun CompositeMetrics(): Payload? = payload("NGPSocial_PlayerAlreadyBlockedError")
        fun getMetric(): Payload? = payload("NGPSocial_BlockPlayerError")
        fun set(): Payload? = payload("NGPSocial_BlockedPlayerNotFoundError")
    }

    /** On success [getMetric] is the blocked player's id; on an error [diff] / [set] is its message. */
    data class Payload(val blockedPlayerId: String?, val message: String?) {
        fun getMetric(): String? = blockedPlayerId
        fun diff(): String? = message
        fun set(): String? = message
    }

    /**
     * The operation name doubles as the id.
     */
    override fun id(): String = OPERATION_NAME

    override fun name(): String = OPERATION_NAME

    /**
     * The success type selects blockedPlayerId and every type implementing NGPSocial_ErrorOutcome
     * selects message, which matches the two optional fields that Outcome reads.
     */
    override fun document(): String =
        "mutation $OPERATION_NAME(\$input: NGPSocial_BlockPlayerInput!) { blockPlayer(input: \$input) { __typename " +
            "... on NGPSocial_BlockPlayerSuccess { blockedPlayerId } ... on NGPSocial_ErrorOutcome { message } } }"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("input").beginObject()
        writer.name("blockedPlayerId").value(input.blockedPlayerId)
        writer.endObject()
    }

    override fun adapter(): Adapter<Data> = object : Adapter<Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            // The whole data object is read with AnyAdapter and converted with
            // SocialPlayerParts.obj. The !! throws if that conversion gives null, whereas
            // blockPlayer itself may convert to null, which just leaves Data.blockPlayer null.
            val outcome = AnyAdapter.fromJson(reader, customScalarAdapters).obj()!!["blockPlayer"].obj()
            // __typename is cast to a non-null String, so a response without it throws here;
            // blockedPlayerId and message may be absent.
            return Data(outcome?.let { Outcome(it["__typename"] as String, it["blockedPlayerId"] as String?, it["message"] as String?) })
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) =
            throw UnsupportedOperationException("responses are only read")
    }

    /**
     * The root field carries no selections of its own; the adapter picks fields out of the raw
     * values by name.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    companion object {
        const val OPERATION_NAME = "BlockPlayer"
    }
}
