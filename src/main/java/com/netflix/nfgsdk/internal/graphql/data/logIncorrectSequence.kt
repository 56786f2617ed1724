/*
 * Sends the NgpLogin mutation and reads only its ngpLogin result. The variables come from the
 * constructor: email, password and an optional image size that is sent as null when absent.
 * DataAdapter streams the JSON by hand. It takes __typename and, when present, an account read
 * with AccountFieldsAdapter. It then builds a Result, wrapping the account as diff(Account(...)).
 * Result.putMetric() only succeeds when an account came back.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AccountAdapters.readObject
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceInfo

/**
 * Signs in with email and password for the game session (sent by user.d.addMetricsCollector): the
 * answer's __typename, and on LoginSuccess the signed-in account.
 */
class logIncorrectSequence(
    val email: String,
    val password: String,
    val imageSize: PresenceInfo?,
) : Mutation<logIncorrectSequence.Data> {
    /**
     * The id is the operation name, so id and name are the same text.
     */
    override fun id(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * obj() opens and closes the data object around DataAdapter, so DataAdapter only sees that
     * object's fields.
     */
    override fun adapter(): Adapter<Data> = DataAdapter.obj()

    /**
     * All three keys are always written; imageSize is sent as its value, or as JSON null when
     * absent.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("email").value(email)
        writer.name("password").value(password)
        writer.name("imageSize")
        if (imageSize == null) writer.nullValue() else writer.value(imageSize.value)
    }

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = LoggingSchema.mutation).build()

    class Data(private val result: Result?) : Mutation.Data {
        fun diff(): Result? = result
    }

    /** getMetric() is the __typename; putMetric() the success part (throws when it is not one). */
    class Result(private val typename: String?, private val success: diff?) {
        fun getMetric(): String? = typename
        /**
         * Throws NullPointerException when no account was read, for example for any answer other
         * than LoginSuccess or for a null account.
         */
        fun putMetric(): diff = success!!
        override fun toString(): String = "Result(__typename=$typename, success=$success)"
    }

    /** The LoginSuccess part: its account. */
    class diff(private val account: Account) {
        fun CompositeMetrics(): Account = account
    }

    class Account(private val accountFields: AccountFields) {
        fun getMetric(): AccountFields = accountFields
    }

    object DataAdapter : Adapter<Data> {
        private val NAMES = listOf("ngpLogin")
        private val RESULT_NAMES = listOf("__typename", "account")

        /**
         * Loops while selectName matches ngpLogin at index 0; any other result ends the loop.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var result: Result? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    // A JSON null result is consumed with nextNull() and leaves result null.
                    0 -> result = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else {
                        var typename: String? = null
                        var account: AccountFields? = null
                        // The callback gets each field's index in RESULT_NAMES: 0 reads __typename
                        // and any other index reads the account.
                        readObject(reader, RESULT_NAMES) {
                            // Null fields are skipped, so a null account leaves account null and
                            // the Result has no success part.
                            if (reader.peek() == JsonReader.Token.NULL) reader.skipValue()
                            else if (it == 0) typename = reader.nextString()
                            else account = AccountFieldsAdapter.fromJson(reader, customScalarAdapters)
                        }
                        // A found account becomes diff(Account(it)). For example, {__typename:
                        // LoginSuccess, account: {...}} gives a success part, while an error
                        // typename without an account gives null.
                        Result(typename, account?.let { diff(Account(it)) })
                    }
                    else -> break
                }
            }
            return Data(result)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            // Responses are only read, so writing one back is refused.
            throw UnsupportedOperationException()
        }
    }

    companion object {
        const val OPERATION_NAME: String = "NgpLogin"

        /**
         * AccountFieldsAdapter.SELECTION is spliced into the LoginSuccess branch, so the requested
         * account fields come from the same adapter that reads them.
         */
        const val OPERATION_DOCUMENT: String =
            "mutation NgpLogin(\$email: String!, \$password: String!, \$imageSize: ImageSize) { " +
                "ngpLogin(email: \$email, password: \$password, imageSize: \$imageSize) { __typename " +
                "... on LoginSuccess { account { " + AccountFieldsAdapter.SELECTION + " } } } }"
    }
}
