/*
 * Models one GraphQL mutation that saves a preferred language and decodes its union-typed answer.
 * serializeVariables writes the single variable, and the document names three inline fragments.
 * DataAdapter reads the response as a generic map and builds SavePreferredLanguage with at most
 * one of its three parts set, chosen by __typename. Reading is one-way, because DataAdapter cannot
 * write data back.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema

/**
 * The savePreferredLanguage mutation (read by playeridentity/network/SetPreferredLanguage): the answer
 * is the success with the language now saved, a save error, or an invalid-language error.
 */
class AuthFailureError(
    val preferredLanguage: String,
) : Mutation<AuthFailureError.putMetric> {
    /**
     * id and name both return the same string.
     */
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun adapter(): Adapter<putMetric> = DataAdapter

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        // The only variable; it is non-null, matching String! in the document.
        writer.name("preferredLanguage").value(preferredLanguage)
    }

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = LoggingSchema.mutation).build()

    /** The operation's data: savePreferredLanguage. */
    class putMetric(private val savePreferredLanguage: SavePreferredLanguage?) : Mutation.Data {
        // Null when the response has no savePreferredLanguage object.
        fun CompositeMetrics(): SavePreferredLanguage? = savePreferredLanguage
    }

    /** The answer: __typename picks which of the three parts is set. */
    class SavePreferredLanguage(
        private val typename: String,
        private val onSuccess: OnSuccess?,
        private val onSaveError: OnError?,
        private val onInvalidError: OnError?,
    ) {
        /**
         * diff gives the __typename; CompositeMetrics, putMetric and set give the success,
         * save-error and invalid-language parts.
         */
        fun diff(): String = typename
        fun CompositeMetrics(): OnSuccess? = onSuccess
        fun putMetric(): OnError? = onSaveError
        fun set(): OnError? = onInvalidError
    }

    class OnSuccess(private val preferredLanguage: String?) {
        fun getMetric(): String? = preferredLanguage
    }

    class OnError(private val description: String?) {
        /**
         * set and diff both return the description.
         */
        fun set(): String? = description
        fun diff(): String? = description
    }

    private object DataAdapter : Adapter<putMetric> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): putMetric {
            // The whole data object is read into plain maps rather than field by field.
            val data = NullableAnyAdapter.fromJson(reader, customScalarAdapters) as Map<*, *>?
            val answer = data?.get("savePreferredLanguage") as Map<*, *>? ?: return putMetric(null)
            // A missing __typename makes this cast fail, so a response without it throws.
            val typename = answer["__typename"] as String
            // For example, a SAVE_ERROR typename with description "d" gives onSaveError =
            // OnError("d") and leaves both other parts null; an unknown typename leaves all three
            // null but keeps the typename.
            val description = answer["description"] as String?
            return putMetric(
                SavePreferredLanguage(
                    typename,
                    if (typename == SUCCESS) OnSuccess(answer["preferredLanguage"] as String?) else null,
                    if (typename == SAVE_ERROR) OnError(description) else null,
                    if (typename == INVALID_ERROR) OnError(description) else null,
                )
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: putMetric) {
            // Throws on every call, so this data can be parsed but never serialized.
            throw UnsupportedOperationException()
        }
    }

    companion object {
        const val OPERATION_ID: String = "NgpSavePreferredLanguage"
        const val OPERATION_NAME: String = "NgpSavePreferredLanguage"
        private const val SUCCESS = "NGPPlayer_SavePreferredLanguageSuccess"
        private const val SAVE_ERROR = "NGPPlayer_SavePreferredLanguageError"
        private const val INVALID_ERROR = "NGPPlayer_PreferredLanguageInvalidError"
        /**
         * The three typename constants are spliced into the fragments, so the document and
         * DataAdapter's comparisons use the same names; the escaped dollar sign leaves
         * $preferredLanguage as a literal GraphQL variable.
         */
        const val OPERATION_DOCUMENT: String =
            "mutation NgpSavePreferredLanguage(\$preferredLanguage: String!) { " +
                "savePreferredLanguage(preferredLanguage: \$preferredLanguage) { __typename " +
                "... on $SUCCESS { preferredLanguage } " +
                "... on $SAVE_ERROR { description } " +
                "... on $INVALID_ERROR { description } } }"
    }
}
