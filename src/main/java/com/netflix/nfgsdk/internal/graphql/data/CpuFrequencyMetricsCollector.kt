/*
 * Builds the sendInvitation mutation addressed to the player id in input, and decodes its answer
 * into one Outcome holding __typename, invitedPlayerId and message. Each Outcome accessor other
 * than putMetric returns a Payload for exactly one outcome type and null otherwise, so a caller
 * tests them in turn to learn which case happened. The adapter reads the data object untyped
 * through AnyAdapter; encoding a response is not supported.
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
import com.netflix.nfgsdk.internal.graphql.data.type.DiscreteEvent

/**
 * Sends a friend invitation (social.network.AddFriendRequest). The outcome is SendInvitationSuccess with the
 * invited player's id, or one of the errors, each with a message.
 */
class CpuFrequencyMetricsCollector(val input: DiscreteEvent) : Mutation<CpuFrequencyMetricsCollector.CompositeMetrics> {
    /** The mutation's data: [diff] is the outcome. */
    data class CompositeMetrics(val sendInvitation: Outcome?) : Mutation.Data {
        fun diff(): Outcome? = sendInvitation
    }

    /** [putMetric] the __typename; the other accessors give the payload of one outcome type, else null. */
    data class Outcome(val __typename: String, val invitedPlayerId: String?, val message: String?) {
        /**
         * Example: for __typename NGPFriendship_DuplicateInvitationError only diff() returns a
         * Payload, and getMetric(), set() and the rest return null. A typename not listed here
         * makes every payload accessor return null.
         */
        private fun payload(type: String): Payload? = Payload(invitedPlayerId, message).takeIf { __typename == type }

        fun putMetric(): String = __typename

        fun getMetric(): Payload? = payload("NGPFriendship_SendInvitationSuccess")

        fun diff(): Payload? = payload("NGPFriendship_DuplicateInvitationError")

        fun set(): Payload? = payload("NGPFriendship_InvitedPlayerBlockedError")

        fun CompositeMetrics(): Payload? = payload("NGPFriendship_SendInvitationError")

        fun isValid(): Payload? = payload("NGPFriendship_CurrentPlayerFriendshipLimitError")

        fun getMetrics(): Payload? = payload("NGPFriendship_AssociatedPlayerFriendshipLimitError")
    }

    /** On success [getMetric] is the invited player's id; on an error [set] / [putMetric] is its message. */
    data class Payload(val invitedPlayerId: String?, val message: String?) {
        /**
         * On success the document selects invitedPlayerId and no message; on errors it selects
         * only message. This returns whichever the outcome carries.
         */
        fun getMetric(): String? = invitedPlayerId ?: message

        /**
         * set() and putMetric() both return message, so either serves for an error's text.
         */
        fun set(): String? = message

        fun putMetric(): String? = message
    }

    override fun id(): String = OPERATION_NAME

    override fun name(): String = OPERATION_NAME

    /**
     * All error types are read through NGPSocial_ErrorOutcome, so they share the single message
     * field.
     */
    override fun document(): String =
        "mutation $OPERATION_NAME(\$input: NGPFriendship_SendInvitationInput!) { sendInvitation(input: \$input) { __typename " +
            "... on NGPFriendship_SendInvitationSuccess { invitedPlayerId } ... on NGPSocial_ErrorOutcome { message } } }"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("input").beginObject()
        // The input object holds only invitedPlayerId.
        writer.name("invitedPlayerId").value(input.invitedPlayerId)
        writer.endObject()
    }

    override fun adapter(): Adapter<CompositeMetrics> = object : Adapter<CompositeMetrics> {
        @Suppress("UNCHECKED_CAST")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompositeMetrics {
            val data = AnyAdapter.fromJson(reader, customScalarAdapters) as Map<String, Any?>
            // A null or missing sendInvitation gives CompositeMetrics(null).
            val outcome = data["sendInvitation"] as Map<String, Any?>?
            return CompositeMetrics(outcome?.let {
                // __typename must be present as a string or the cast throws; the other two fields
                // may be null.
                Outcome(it["__typename"] as String, it["invitedPlayerId"] as String?, it["message"] as String?)
            })
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompositeMetrics) =
            throw UnsupportedOperationException("responses are only read")
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    companion object {
        const val OPERATION_NAME = "SendInvitation"
    }
}
