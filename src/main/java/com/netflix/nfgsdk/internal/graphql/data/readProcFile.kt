/*
 * Builds the NgpClaimGuestPlayer mutation from a guest player id and reads its claimGuestPlayer
 * answer. DataAdapter parses the data into maps, reads __typename and message once, and compares
 * the typename with five companion constants. Those constants are also spliced into the document.
 * Exactly one Outcome part is set for a known typename and none for an unknown one. The three
 * error types that only carry a message share the Message class.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementNotificationShown
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema

/**
 * Claims a guest player for the signed-in member (sent by user.d.getMetrics): NGPPlayer_ClaimGuestSuccess
 * with the player id, or one of the errors, each with a message.
 */
class readProcFile(val input: AchievementNotificationShown) : Mutation<readProcFile.Data> {
    /**
     * The id is the operation name, so id and name are the same text.
     */
    override fun id(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun adapter(): Adapter<Data> = DataAdapter

    /**
     * Writes input as an object that holds only guestPlayerId.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("input").beginObject().name("guestPlayerId").value(input.guestPlayerId).endObject()
    }

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = LoggingSchema.mutation).build()

    class Data(private val outcome: Outcome?) : Mutation.Data {
        fun diff(): Outcome? = outcome
    }

    /** set() is the __typename, which picks the one part that is set. */
    class Outcome(
        private val typename: String,
        private val success: Success?,
        private val guestNotFound: Message?,
        private val registeredMember: Message?,
        private val memberInfoMissing: Message?,
        private val claimError: ClaimError?,
    ) {
        fun set(): String = typename
        fun getMetric(): Success? = success
        fun CompositeMetrics(): Message? = guestNotFound
        fun diff(): Message? = registeredMember
        fun putMetric(): Message? = memberInfoMissing
        fun setIsValid(): ClaimError? = claimError
    }

    /**
     * Filled only for the SUCCESS typename; playerId may be null.
     */
    class Success(private val playerId: String?) {
        fun getMetric(): String? = playerId
    }

    /**
     * Used for GUEST_NOT_FOUND, REGISTERED_MEMBER and MEMBER_INFO_MISSING, and both getters return
     * the same message.
     */
    class Message(private val message: String?) {
        fun putMetric(): String? = message
        fun getMetric(): String? = message
    }

    /**
     * Used only for CLAIM_ERROR.
     */
    class ClaimError(private val message: String?) {
        fun diff(): String? = message
    }

    private object DataAdapter : Adapter<Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            // A null data value, or one without claimGuestPlayer, yields Data(null).
            val data = NullableAnyAdapter.fromJson(reader, customScalarAdapters) as Map<*, *>?
            val answer = data?.get("claimGuestPlayer") as Map<*, *>? ?: return Data(null)
            // __typename is required, and a missing one throws at this cast.
            val typename = answer["__typename"] as String
            // Read once before the branches and stays null for SUCCESS, which does not select
            // message. For example, {__typename: NGPPlayer_MemberInfoMissing, message: m} sets
            // only putMetric() to Message(m).
            val message = answer["message"] as String?
            return Data(
                Outcome(
                    typename,
                    if (typename == SUCCESS) Success(answer["playerId"] as String?) else null,
                    if (typename == GUEST_NOT_FOUND) Message(message) else null,
                    if (typename == REGISTERED_MEMBER) Message(message) else null,
                    if (typename == MEMBER_INFO_MISSING) Message(message) else null,
                    if (typename == CLAIM_ERROR) ClaimError(message) else null,
                )
            )
        }

        /**
         * Responses are only read, so writing one back is refused.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            throw UnsupportedOperationException()
        }
    }

    companion object {
        const val OPERATION_NAME: String = "NgpClaimGuestPlayer"
        private const val SUCCESS = "NGPPlayer_ClaimGuestSuccess"
        private const val GUEST_NOT_FOUND = "NGPPlayer_GuestPlayerNotFound"
        private const val REGISTERED_MEMBER = "NGPPlayer_GuestPlayerIsRegisteredMember"
        private const val MEMBER_INFO_MISSING = "NGPPlayer_MemberInfoMissing"
        private const val CLAIM_ERROR = "NGPPlayer_ClaimGuestError"
        /**
         * Built from the same constants the adapter compares, so renaming a type there updates
         * both the request and the checks.
         */
        const val OPERATION_DOCUMENT: String =
            "mutation NgpClaimGuestPlayer(\$input: NGPPlayer_ClaimGuestInput!) { claimGuestPlayer(input: \$input) { __typename " +
                "... on $SUCCESS { playerId } ... on $GUEST_NOT_FOUND { message } ... on $REGISTERED_MEMBER { message } " +
                "... on $MEMBER_INFO_MISSING { message } ... on $CLAIM_ERROR { message } } }"
    }
}
