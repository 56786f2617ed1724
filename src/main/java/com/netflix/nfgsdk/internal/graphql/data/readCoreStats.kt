/*
 * Builds the RejectInvitation mutation from an Operation's senderId and reads its rejectInvitation
 * answer. The adapter parses the data into maps and keeps just __typename, senderId and message in
 * one flat Outcome. Outcome then derives the success view or one of the two error views on demand
 * by comparing __typename. Each call builds a new Payload from the same two fields.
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
import com.netflix.nfgsdk.internal.graphql.data.type.Operation

/**
 * Declines a friend invitation (social.network.FriendsIdFetcher). The outcome is RejectInvitationSuccess
 * with the sender's id, InvitationNotFoundError or RejectInvitationError with a message.
 */
class readCoreStats(val ops: Operation) : Mutation<readCoreStats.CompositeMetrics> {
    /** The mutation's data: [CompositeMetrics] is the outcome. */
    data class CompositeMetrics(val rejectInvitation: Outcome?) : Mutation.Data {
        fun CompositeMetrics(): Outcome? = rejectInvitation
    }

    /** [putMetric] the __typename; [diff] the success, [CompositeMetrics] / [getMetric] the two errors. */
    data class Outcome(val __typename: String, val senderId: String?, val message: String?) {
        fun putMetric(): String = __typename

        /**
         * Builds a Payload only for the success typename. For example,
         * NGPFriendship_RejectInvitationSuccess with senderId "s" gives Payload("s", null), while
         * both error methods return null.
         */
        fun diff(): Payload? = Payload(senderId, message).takeIf { __typename == "NGPFriendship_RejectInvitationSuccess" }

        /**
         * Matches InvitationNotFoundError only; its message comes from the NGPSocial_ErrorOutcome
         * branch of the document.
         */
        fun CompositeMetrics(): Payload? = Payload(senderId, message).takeIf { __typename == "NGPFriendship_InvitationNotFoundError" }

        /**
         * Matches RejectInvitationError only, reading the same message field.
         */
        fun getMetric(): Payload? = Payload(senderId, message).takeIf { __typename == "NGPFriendship_RejectInvitationError" }
    }

    /** On success [getMetric] is the sender's id; on an error [CompositeMetrics] / [putMetric] is its message. */
    data class Payload(val senderId: String?, val message: String?) {
        fun getMetric(): String? = senderId

        fun CompositeMetrics(): String? = message

        fun putMetric(): String? = message
    }

    /**
     * The id is the operation name, so id and name are the same text.
     */
    override fun id(): String = OPERATION_NAME

    override fun name(): String = OPERATION_NAME

    override fun document(): String =
        "mutation $OPERATION_NAME(\$input: NGPFriendship_RejectInvitationInput!) { rejectInvitation(input: \$input) { __typename " +
            "... on NGPFriendship_RejectInvitationSuccess { senderId } ... on NGPSocial_ErrorOutcome { message } } }"

    /**
     * Writes input as an object that holds only senderId, taken from ops.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("input").beginObject()
        writer.name("senderId").value(ops.senderId)
        writer.endObject()
    }

    override fun adapter(): Adapter<CompositeMetrics> = object : Adapter<CompositeMetrics> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompositeMetrics {
            // The !! requires obj() to give a map for data; when rejectInvitation gives null,
            // CompositeMetrics holds null.
            val outcome = AnyAdapter.fromJson(reader, customScalarAdapters).obj()!!["rejectInvitation"].obj()
            // __typename is required, while senderId and message may each be absent.
            return CompositeMetrics(outcome?.let { Outcome(it["__typename"] as String, it["senderId"] as String?, it["message"] as String?) })
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompositeMetrics) =
            throw UnsupportedOperationException("responses are only read")
    }

    /**
     * The root is a bare data field on a Mutation type with no selections attached.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    companion object {
        const val OPERATION_NAME = "RejectInvitation"
    }
}
