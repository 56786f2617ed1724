/*
 * Sends a list of per-player acknowledgements as one GraphQL mutation and reads back a single
 * outcome. serializeVariables turns the input list into the $input array the document declares.
 * The adapter reads the whole response as plain maps through AnyAdapter and then picks out
 * acknowledgeInvitations. Outcome keeps only __typename and message, and its accessors tell the
 * two kinds of failure apart.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SocialPlayerParts.obj
import com.netflix.nfgsdk.internal.graphql.data.type.InitializationRestart

/**
 * Acknowledges the received invitations (social.network.AcknowledgeInvitations). The outcome is NGPSocial_AcknowledgeNotificationSuccess, or
 * NGPSocial_AcknowledgeNotificationError / another NGPSocial_ErrorOutcome with a message.
 */
class set(val input: List<InitializationRestart>) : Mutation<set.putMetric> {
    data class putMetric(val acknowledgeInvitations: Outcome) : Mutation.Data {
        fun putMetric(): Outcome = acknowledgeInvitations
    }

    /** [CompositeMetrics] the __typename; [set] the acknowledge error, [diff] any other error. */
    data class Outcome(val __typename: String, val message: String?) {
        fun CompositeMetrics(): String = __typename
        /**
         * Returns a Failure whenever the type is the acknowledge error, even when message is null;
         * every other type gives null.
         */
        fun set(): Failure? = Failure(message).takeIf { __typename == "NGPSocial_AcknowledgeNotificationError" }
        /**
         * Only a non-null message on any other type yields a Failure. Example:
         * NGPSocial_AcknowledgeNotificationSuccess carries no message, so both set() and diff()
         * return null.
         */
        fun diff(): Failure? = Failure(message).takeIf { message != null && __typename != "NGPSocial_AcknowledgeNotificationError" }
    }

    data class Failure(val message: String?) {
        fun getMetric(): String? = message
        fun set(): String? = message
    }

    override fun id(): String = OPERATION_NAME

    override fun name(): String = OPERATION_NAME

    override fun document(): String =
        "mutation $OPERATION_NAME(\$input: [NGPSocial_AcknowledgeNotificationInput!]!) { acknowledgeInvitations(input: \$input) { __typename " +
            "... on NGPSocial_ErrorOutcome { message } } }"

    /**
     * Writes into the variables object the caller has opened; withDefaults is not consulted.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("input").beginArray()
        // Each item becomes one object, and lastInvitesSeenAt is written only when it is
        // Optional.Present, so an item left Absent sends just {ucid: a}.
        input.forEach { item ->
            writer.beginObject()
            writer.name("ucid").value(item.ucid)
            (item.lastInvitesSeenAt as? Optional.Present)?.let { writer.name("lastInvitesSeenAt").value(it.value) }
            writer.endObject()
        }
        writer.endArray()
    }

    override fun adapter(): Adapter<putMetric> = object : Adapter<putMetric> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): putMetric {
            // Both !! throw a NullPointerException when data or acknowledgeInvitations is missing
            // or null; a missing __typename makes the cast below throw, while a missing message
            // becomes null.
            val outcome = AnyAdapter.fromJson(reader, customScalarAdapters).obj()!!["acknowledgeInvitations"].obj()!!
            return putMetric(Outcome(outcome["__typename"] as String, outcome["message"] as String?))
        }

        // Only reading is supported; serializing a response throws.
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: putMetric) =
            throw UnsupportedOperationException("responses are only read")
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    companion object {
        const val OPERATION_NAME = "AcknowledgeInvitations"
    }
}
