/*
 * Builds the credential login mutation and reads its three-way answer. serializeVariables writes
 * the credentials and profile objects, leaving out optional fields that are absent, then the image
 * size and the user id. DataAdapter reads the whole data object as generic maps and builds each
 * part of the answer from the map entries that are present. SignupFlowState and AccountFields
 * sub-objects are re-read through their own adapters with a MapJsonReader. Callers use the
 * __typename from putMetric() to decide which of getMetric(), CompositeMetrics() or diff() to
 * read.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.json.MapJsonReader
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorDetails
import com.netflix.nfgsdk.internal.graphql.data.type.HistogramBucket
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceInfo
import com.netflix.nfgsdk.internal.graphql.data.type.onReceive

/** The raw value of a login failure cause. */
fun ErrorDetails.CompositeMetrics(): String = rawValue

/**
 * The credential login mutation (sent by user.d.diff): LoginSuccess with the account, NGPSignupRequired
 * with the signup flow state, or LoginFailure with its cause and validation message.
 */
class getProcessorCountFromProc(
    val credentials: HistogramBucket,
    val profile: onReceive,
    val imageSize: PresenceInfo,
    val userId: String,
) : Mutation<getProcessorCountFromProc.diff> {
    /**
     * The operation name also serves as the id.
     */
    override fun id(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun adapter(): Adapter<diff> = DataAdapter

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        // Keys are written in the order credentials, profile, imageSize, userId. email and
        // password are always written, token only when present.
        writer.name("credentials").beginObject()
        writer.name("email").value(credentials.email)
        writer.name("password").value(credentials.password)
        writeOptional(writer, "token", credentials.token)
        writer.endObject()
        // Every profile field is optional, so with all three absent the profile is written as an
        // empty object {}.
        writer.name("profile").beginObject()
        writeOptional(writer, "profileId", profile.profileId)
        writeOptional(writer, "locale", profile.locale)
        writeOptional(writer, "pin", profile.pin)
        writer.endObject()
        // imageSize is sent as its value property.
        writer.name("imageSize").value(imageSize.value)
        writer.name("userId").value(userId)
    }

    /**
     * Absent leaves the key out, Present(null) writes an explicit JSON null, and Present("x")
     * writes "x".
     */
    private fun writeOptional(writer: JsonWriter, name: String, value: Optional<String?>) {
        if (value is Optional.Present) {
            writer.name(name)
            value.value?.let { writer.value(it) } ?: writer.nullValue()
        }
    }

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = LoggingSchema.mutation).build()

    /** The operation's data: the login payload. */
    class diff(private val payload: toString?) : Mutation.Data {
        fun diff(): toString? = payload
    }

    /** The payload: putMetric() is its __typename, which picks the one part that is set. */
    class toString(
        private val typename: String?,
        private val signupRequired: SignupRequired?,
        private val success: Success?,
        private val failure: Failure?,
    ) {
        fun putMetric(): String? = typename
        fun getMetric(): SignupRequired? = signupRequired
        fun CompositeMetrics(): Success? = success
        fun diff(): Failure? = failure
        /**
         * toString shows only the __typename and none of the account, signup state or failure
         * parts.
         */
        override fun toString(): String = "Login(__typename=$typename)"
    }

    class SignupRequired(private val state: SignupState?) {
        fun diff(): SignupState? = state
    }

    class SignupState(private val flowState: SignupFlowState?) {
        fun getMetric(): SignupFlowState? = flowState
    }

    class Success(private val account: Account) {
        fun CompositeMetrics(): Account = account
    }

    class Account(private val fields: AccountFields) {
        fun putMetric(): AccountFields = fields
    }

    /**
     * validation is null when the response carries none.
     */
    class Failure(private val cause: ErrorDetails, private val validation: CompositeMetrics?) {
        fun diff(): ErrorDetails = cause
        fun getMetric(): CompositeMetrics? = validation
    }

    /** The validation part of a failure: diff() is its message. */
    class CompositeMetrics(private val message: String?) {
        fun diff(): String? = message
    }

    private object DataAdapter : Adapter<diff> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): diff {
            // NullableAnyAdapter reads the whole data object into maps and lists. A null data, or
            // a missing or null login, gives diff(null) rather than an error.
            val data = NullableAnyAdapter.fromJson(reader, customScalarAdapters) as Map<*, *>?
            val answer = data?.get("login") as Map<*, *>? ?: return diff(null)
            // Each part is built on its own test: SignupRequired only when __typename equals
            // SIGNUP_REQUIRED (with a SignupState holding null if signupFlowState is missing),
            // Success whenever an account map is present, and Failure whenever cause is present,
            // with the cause passed to ErrorDetails.fromValue. Example:
            // {"__typename":"LoginFailure","cause":"C"} gives only Failure(fromValue("C"), null).
            // The qualified getProcessorCountFromProc.toString names the nested class, not the
            // object's own toString().
            val typename = answer["__typename"] as String?
            val state = answer["signupFlowState"] as Map<*, *>?
            val account = answer["account"] as Map<*, *>?
            val cause = answer["cause"] as String?
            val validation = answer["validation"] as Map<*, *>?
            return diff(
                getProcessorCountFromProc.toString(
                    typename,
                    if (typename == SIGNUP_REQUIRED) SignupRequired(
                        SignupState(state?.let { AccountAdapters.SignupFlowStateAdapter.fromJson(MapJsonReader(it), customScalarAdapters) })
                    ) else null,
                    account?.let { Success(Account(AccountFieldsAdapter.fromJson(MapJsonReader(it), customScalarAdapters))) },
                    cause?.let { Failure(ErrorDetails.fromValue(it), validation?.let { v -> getProcessorCountFromProc.CompositeMetrics(v["message"] as String?) }) },
                )
            )
        }

        /**
         * Responses are only read here; writing one back throws.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: diff) {
            throw UnsupportedOperationException()
        }
    }

    companion object {
        const val OPERATION_NAME: String = "NgpCredentialLogin"
        /**
         * SIGNUP_REQUIRED is both the type condition in the document and the __typename test in
         * DataAdapter, which keeps the two in step.
         */
        private const val SIGNUP_REQUIRED = "NGPSignupRequired"
        /**
         * The document splices in AccountAdapters.SIGNUP_FLOW_STATE_FIELDS and
         * AccountFieldsAdapter.SELECTION, so editing either of those changes what this mutation
         * requests.
         */
        const val OPERATION_DOCUMENT: String =
            "mutation NgpCredentialLogin(\$credentials: LoginCredentials!, \$profile: LoginProfile!, \$imageSize: ImageSize!, \$userId: String!) { " +
                "login(credentials: \$credentials, profile: \$profile, imageSize: \$imageSize, userId: \$userId) { __typename " +
                "... on $SIGNUP_REQUIRED { signupFlowState { " + AccountAdapters.SIGNUP_FLOW_STATE_FIELDS + " } } " +
                "... on LoginSuccess { account { " + AccountFieldsAdapter.SELECTION + " } } " +
                "... on LoginFailure { cause validation { message } } } }"
    }
}
