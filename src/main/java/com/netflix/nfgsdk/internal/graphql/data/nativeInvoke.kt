/*
 * Builds the NgpSwitchProfile mutation from a gamer profile id, an access token and an optional
 * play-session id, and reads its switchProfile answer. DataAdapter parses the data value into
 * plain maps with NullableAnyAdapter and picks fields by name. Which parts it fills depends on
 * which keys came back, not directly on __typename. A success needs both gamerProfile and
 * gamerAccessToken, and a failure needs reason, which is mapped through
 * FetchPlayerAutoGenHandlesError.putMetric. The answer is only read.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesError
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema

/**
 * The profile switch mutation (sent by user.d.SystemMetricsLogger): NGPProfileSwitchSuccess with the
 * gamer profile, its access token and the player, or NGPProfileSwitchFailure with a reason and cause.
 */
class nativeInvoke(
    val gamerProfileId: String,
    val accessToken: String,
    val gamePlaySessionId: String?,
) : Mutation<nativeInvoke.Data> {
    /**
     * The id is the operation name, so id and name are the same text.
     */
    override fun id(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * DataAdapter is returned without obj(), so it consumes the whole data value itself, which
     * NullableAnyAdapter does.
     */
    override fun adapter(): Adapter<Data> = DataAdapter

    /**
     * All three keys are always written; gamePlaySessionId becomes JSON null when absent.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("gamerProfileId").value(gamerProfileId)
        writer.name("accessToken").value(accessToken)
        writer.name("gamePlaySessionId")
        if (gamePlaySessionId == null) writer.nullValue() else writer.value(gamePlaySessionId)
    }

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = LoggingSchema.mutation).build()

    class Data(private val outcome: Outcome?) : Mutation.Data {
        fun putMetric(): Outcome? = outcome
    }

    /** diff() is the __typename, which picks the part that is set. */
    class Outcome(private val typename: String, private val success: Success?, private val failure: Failure?) {
        fun diff(): String = typename
        fun getMetric(): Success? = success
        fun CompositeMetrics(): Failure? = failure
    }

    /**
     * The profile and token are required here, while the player may be missing.
     */
    class Success(private val profile: Profile, private val token: Token, private val player: Player?) {
        fun putMetric(): Profile = profile
        fun CompositeMetrics(): Token = token
        fun getMetric(): Player? = player
    }

    class Profile(private val gamerProfileId: String) {
        fun putMetric(): String = gamerProfileId
    }

    class Token(private val token: String) {
        fun CompositeMetrics(): String = token
    }

    class Player(private val playerId: String?) {
        fun getMetric(): String? = playerId
    }

    /**
     * reason is the mapped enum value, and cause is the optional holder of the failure's message.
     */
    class Failure(private val reason: FetchPlayerAutoGenHandlesError, private val cause: set?) {
        fun putMetric(): FetchPlayerAutoGenHandlesError = reason
        fun set(): set? = cause
    }

    /** The failure's cause: diff() is its message. */
    class set(private val message: String?) {
        fun diff(): String? = message
    }

    private object DataAdapter : Adapter<Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            // A null data value, or one without switchProfile, yields Data(null).
            val data = NullableAnyAdapter.fromJson(reader, customScalarAdapters) as Map<*, *>?
            val answer = data?.get("switchProfile") as Map<*, *>? ?: return Data(null)
            // __typename is required, and a missing one throws at this cast.
            val typename = answer["__typename"] as String
            // Each part is read as a map or as null, and keys from the other branch are simply
            // absent. A Success is built only when both gamerProfile and gamerAccessToken are
            // maps.
            val profile = answer["gamerProfile"] as Map<*, *>?
            val token = answer["gamerAccessToken"] as Map<*, *>?
            val player = answer["player"] as Map<*, *>?
            val cause = answer["cause"] as Map<*, *>?
            return Data(
                Outcome(
                    typename,
                    if (profile != null && token != null) Success(
                        Profile(profile["gamerProfileId"] as String),
                        Token(token["token"] as String),
                        player?.let { Player(it["playerId"] as String?) },
                    ) else null,
                    (answer["reason"] as String?)?.let {
                        // For example, {__typename: NGPProfileSwitchFailure, reason: r, cause:
                        // {message: m}} gives a Failure with the mapped r and set(m), and no
                        // Success. A failure without cause gets a null cause.
                        Failure(FetchPlayerAutoGenHandlesError.putMetric(it), cause?.let { c -> set(c["message"] as String?) })
                    },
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
        const val OPERATION_NAME: String = "NgpSwitchProfile"
        /**
         * The keys selected here (gamerProfileId, token, playerId, reason, message) are the ones
         * DataAdapter looks up.
         */
        const val OPERATION_DOCUMENT: String =
            "mutation NgpSwitchProfile(\$gamerProfileId: String!, \$accessToken: String!, \$gamePlaySessionId: String) { " +
                "switchProfile(gamerProfileId: \$gamerProfileId, accessToken: \$accessToken, gamePlaySessionId: \$gamePlaySessionId) { " +
                "__typename ... on NGPProfileSwitchSuccess { gamerProfile { gamerProfileId } gamerAccessToken { token } player { playerId } } " +
                "... on NGPProfileSwitchFailure { reason cause { message } } } }"
    }
}
