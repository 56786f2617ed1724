/*
 * Builds the acceptInvitation mutation for the invitation sent by the player whose id is in input,
 * and decodes its answer. The adapter reads the data object untyped, then keeps the outcome's
 * __typename, friendPlayerId and message in one Outcome. Outcome's accessors pick out a Payload
 * only when the typename matches the outcome types they stand for. Response data is only read;
 * toJson throws.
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
import com.netflix.nfgsdk.internal.graphql.data.type.UiLocale

/**
 * Accepts a friend invitation (social.network.getMetric). The outcome is AcceptInvitationSuccess
 * with the new friend's id, or one of the errors with a message.
 */
class CpuFrequencyMetrics(val input: UiLocale) : Mutation<CpuFrequencyMetrics.Data> {
    /** The mutation's data: [set] is the outcome. */
    data class Data(val acceptInvitation: Outcome?) : Mutation.Data {
        fun set(): Outcome? = acceptInvitation
    }

    /** [set] the __typename; the other accessors give the payload of one outcome type, else null. */
    data class Outcome(val __typename: String, val friendPlayerId: String?, val message: String?) {
        /**
         * Returns a Payload only if __typename is one of the given types. Example: for
         * NGPFriendship_InvitedPlayerBlockedError, putMetric() returns a Payload and the other
         * payload accessors return null. A typename none of them lists makes all of them return
         * null.
         */
        private fun payload(vararg types: String): Payload? = Payload(friendPlayerId, message).takeIf { __typename in types }

        fun set(): String = __typename
        fun CompositeMetrics(): Payload? = payload("NGPFriendship_AcceptInvitationSuccess")
        fun putMetric(): Payload? =
            payload("NGPFriendship_InvitationNotFoundError", "NGPFriendship_InvitedPlayerBlockedError")
        fun diff(): Payload? = payload("NGPFriendship_AcceptInvitationError")
        fun getMetric(): Payload? = payload("NGPFriendship_CurrentPlayerFriendshipLimitError")
        fun equals(): Payload? = payload("NGPFriendship_AssociatedPlayerFriendshipLimitError")
    }

    /** On success [getMetric] is the friend's id; on an error [putMetric] / [getMetric] is its message. */
    data class Payload(val friendPlayerId: String?, val message: String?) {
        /**
         * On an error the document selects no friendPlayerId, so it is null and the message is
         * returned instead. On success message is null and the id is returned.
         */
        fun getMetric(): String? = friendPlayerId ?: message
        fun putMetric(): String? = message
    }

    override fun id(): String = OPERATION_NAME

    override fun name(): String = OPERATION_NAME

    /**
     * Every error type is reached through the NGPSocial_ErrorOutcome fragment, so all of them
     * carry only message.
     */
    override fun document(): String =
        "mutation $OPERATION_NAME(\$input: NGPFriendship_AcceptInvitationInput!) { acceptInvitation(input: \$input) { __typename " +
            "... on NGPFriendship_AcceptInvitationSuccess { friendPlayerId } ... on NGPSocial_ErrorOutcome { message } } }"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        // Writes input as a nested object holding only invitingPlayerId.
        writer.name("input").beginObject()
        writer.name("invitingPlayerId").value(input.invitingPlayerId)
        writer.endObject()
    }

    override fun adapter(): Adapter<Data> = object : Adapter<Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            // The !! throws if obj() gives null for the data object. A null or absent
            // acceptInvitation gives Data(null).
            val outcome = AnyAdapter.fromJson(reader, customScalarAdapters).obj()!!["acceptInvitation"].obj()
            // __typename must be a string, and a missing one throws on the cast. The other two
            // fields may be null.
            return Data(outcome?.let { Outcome(it["__typename"] as String, it["friendPlayerId"] as String?, it["message"] as String?) })
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) =
            throw UnsupportedOperationException("responses are only read")
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    companion object {
        const val OPERATION_NAME = "AcceptInvitation"
    }
}
