/*
 * Builds the unblockPlayer mutation for the blocked player id in input, and decodes the answer.
 * The adapter reads the data object untyped and keeps the outcome's __typename, unblockedPlayerId
 * and message in one Outcome. Outcome's accessors return a Payload only when the typename is the
 * one they stand for. Responses are only decoded; toJson throws.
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
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPlayerRowPresented

/**
 * Unblocks a player (social.network.CompositeMetricsCollectorBuilder). The outcome is
 * UnblockPlayerSuccess with the unblocked player's id, or an error with a message.
 */
class CpuMetrics(val input: SocialPlayerRowPresented) : Mutation<CpuMetrics.Data> {
    /** The mutation's data: [set] is the outcome. */
    data class Data(val unblockPlayer: Outcome?) : Mutation.Data {
        fun set(): Outcome? = unblockPlayer
    }

    /** [set] the __typename, [putMetric] the success, [getMetric] the not-found error. */
    data class Outcome(val __typename: String, val unblockedPlayerId: String?, val message: String?) {
        /**
         * Example: __typename NGPSocial_BlockedPlayerNotFoundError makes getMetric() return
         * Payload(null, message) and putMetric() return null. Any other error typename makes both
         * return null.
         */
        private fun payload(type: String): Payload? = Payload(unblockedPlayerId, message).takeIf { __typename == type }

        fun set(): String = __typename
        fun putMetric(): Payload? = payload("NGPSocial_UnblockPlayerSuccess")
        fun getMetric(): Payload? = payload("NGPSocial_BlockedPlayerNotFoundError")
    }

    /** On success [CompositeMetrics] is the unblocked player's id; on an error [getMetric] is its message. */
    data class Payload(val unblockedPlayerId: String?, val message: String?) {
        /**
         * Null on errors, because the document selects unblockedPlayerId only on success.
         */
        fun CompositeMetrics(): String? = unblockedPlayerId
        fun getMetric(): String? = message
    }

    override fun id(): String = OPERATION_NAME

    override fun name(): String = OPERATION_NAME

    /**
     * Errors are read through NGPSocial_ErrorOutcome, which gives them only message.
     */
    override fun document(): String =
        "mutation $OPERATION_NAME(\$input: NGPSocial_UnblockPlayerInput!) { unblockPlayer(input: \$input) { __typename " +
            "... on NGPSocial_UnblockPlayerSuccess { unblockedPlayerId } ... on NGPSocial_ErrorOutcome { message } } }"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("input").beginObject()
        // The input object holds only blockedPlayerId.
        writer.name("blockedPlayerId").value(input.blockedPlayerId)
        writer.endObject()
    }

    override fun adapter(): Adapter<Data> = object : Adapter<Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            // The !! throws if obj() yields null for the data object. A null or absent
            // unblockPlayer gives Data(null).
            val outcome = AnyAdapter.fromJson(reader, customScalarAdapters).obj()!!["unblockPlayer"].obj()
            return Data(outcome?.let { Outcome(it["__typename"] as String, it["unblockedPlayerId"] as String?, it["message"] as String?) })
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) =
            throw UnsupportedOperationException("responses are only read")
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    companion object {
        const val OPERATION_NAME = "UnblockPlayer"
    }
}
