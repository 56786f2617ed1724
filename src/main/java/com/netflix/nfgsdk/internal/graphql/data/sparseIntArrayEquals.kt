/*
 * Sends one remove-friend mutation and turns its union-typed outcome into a flat Outcome. The
 * adapter reads __typename, friendPlayerId and message from the parsed response map. Outcome's
 * accessors then pick the branch by comparing __typename with the three schema type names, so at
 * most one of them returns a value.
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
import com.netflix.nfgsdk.internal.graphql.data.type.SimpleOperation

/**
 * Removes a friend (social.network.SocialOperationSender). The outcome is RemoveFriendSuccess with the
 * removed friend's id, FriendshipNotFoundError or RemoveFriendError with a message.
 */
class sparseIntArrayEquals(val input: SimpleOperation) : Mutation<sparseIntArrayEquals.getMetric> {
    /** The mutation's data: [putMetric] is the outcome. */
    data class getMetric(val removeFriend: Outcome?) : Mutation.Data {
        fun putMetric(): Outcome? = removeFriend
    }

    /** [putMetric] the __typename; [getMetric] the success, [diff] / [CompositeMetrics] the two errors. */
    data class Outcome(val __typename: String, val friendPlayerId: String?, val message: String?) {
        fun putMetric(): String = __typename

        /**
         * Success needs both the success __typename and a non-null friendPlayerId. Example:
         * NGPFriendship_RemoveFriendSuccess with friendPlayerId p1 gives Success(p1), while diff()
         * and CompositeMetrics() return null.
         */
        fun getMetric(): Success? = friendPlayerId?.takeIf { __typename == "NGPFriendship_RemoveFriendSuccess" }?.let(::Success)

        /**
         * Returns a Failure for the not-found type even when message is null; any other type gives
         * null here.
         */
        fun diff(): Failure? = Failure(message).takeIf { __typename == "NGPFriendship_FriendshipNotFoundError" }

        fun CompositeMetrics(): Failure? = Failure(message).takeIf { __typename == "NGPFriendship_RemoveFriendError" }
    }

    data class Success(val friendPlayerId: String) {
        fun diff(): String = friendPlayerId
    }

    data class Failure(val message: String?) {
        fun set(): String? = message
    }

    override fun id(): String = OPERATION_NAME

    override fun name(): String = OPERATION_NAME

    override fun document(): String =
        "mutation $OPERATION_NAME(\$input: NGPFriendship_RemoveFriendInput!) { removeFriend(input: \$input) { __typename " +
            "... on NGPFriendship_RemoveFriendSuccess { friendPlayerId } ... on NGPSocial_ErrorOutcome { message } } }"

    /**
     * input is written as a nested object holding only friendPlayerId, matching
     * NGPFriendship_RemoveFriendInput in the document.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("input").beginObject()
        writer.name("friendPlayerId").value(input.friendPlayerId)
        writer.endObject()
    }

    override fun adapter(): Adapter<getMetric> = object : Adapter<getMetric> {
        // The unchecked casts below assume data is an object: a null data or a non-string
        // __typename throws, while a null removeFriend yields getMetric(null).
        @Suppress("UNCHECKED_CAST")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): getMetric {
            val data = AnyAdapter.fromJson(reader, customScalarAdapters) as Map<String, Any?>
            val outcome = data["removeFriend"] as Map<String, Any?>?
            return getMetric(outcome?.let {
                // Both optional fields are read for every type, but the document selects each only
                // on its own fragment, so the one that doesn't apply stays null.
                Outcome(it["__typename"] as String, it["friendPlayerId"] as String?, it["message"] as String?)
            })
        }

        // Only reading is supported; serializing a response throws.
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: getMetric) =
            throw UnsupportedOperationException("responses are only read")
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    companion object {
        const val OPERATION_NAME = "RemoveFriend"
    }
}
