/*
 * Describes the variable-free NgpResetPreferredLanguage mutation and reads its
 * resetPreferredLanguage answer. DataAdapter parses the data value into maps and compares
 * __typename with the SUCCESS and ERROR constants. Those same constants are spliced into the
 * document, so at most one of OnSuccess or OnError is set. Any other typename keeps only the
 * typename. The answer is never written back.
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
 * The resetPreferredLanguage mutation (read by playeridentity/network/ResetPreferredLanguage): the answer
 * is the success with the language the profile falls back to, or an error.
 */
class onReceive : Mutation<onReceive.diff> {
    /**
     * The id and the name are the same text.
     */
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun adapter(): Adapter<diff> = DataAdapter

    /**
     * Nothing is written because the operation takes no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
    }

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = LoggingSchema.mutation).build()

    /**
     * With no fields, every instance is equal: hashCode depends only on the class and equals only
     * on the runtime class.
     */
    override fun hashCode(): Int = this::class.hashCode()

    override fun equals(other: Any?): Boolean = other?.javaClass == this.javaClass

    /** The operation's data: resetPreferredLanguage. */
    class diff(private val resetPreferredLanguage: ResetPreferredLanguage?) : Mutation.Data {
        fun diff(): ResetPreferredLanguage? = resetPreferredLanguage
    }

    /** The answer: __typename picks the success or the error. */
    class ResetPreferredLanguage(
        private val typename: String,
        private val onSuccess: OnSuccess?,
        private val onError: OnError?,
    ) {
        fun putMetric(): String = typename
        fun CompositeMetrics(): OnSuccess? = onSuccess
        fun set(): OnError? = onError
    }

    /**
     * Built only for the SUCCESS typename; preferredLanguage may still be null.
     */
    class OnSuccess(private val preferredLanguage: String?) {
        fun getMetric(): String? = preferredLanguage
    }

    /**
     * Built only for the ERROR typename; description may be null.
     */
    class OnError(private val description: String?) {
        fun getMetric(): String? = description
    }

    private object DataAdapter : Adapter<diff> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): diff {
            // A null data value, or one without resetPreferredLanguage, yields diff(null).
            val data = NullableAnyAdapter.fromJson(reader, customScalarAdapters) as Map<*, *>?
            val answer = data?.get("resetPreferredLanguage") as Map<*, *>? ?: return diff(null)
            // __typename is required, and a missing one throws at this cast.
            val typename = answer["__typename"] as String
            return diff(
                ResetPreferredLanguage(
                    typename,
                    if (typename == SUCCESS) OnSuccess(answer["preferredLanguage"] as String?) else null,
                    if (typename == ERROR) OnError(answer["description"] as String?) else null,
                )
            )
        }

        /**
         * Responses are only read, so writing one back is refused.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: diff) {
            throw UnsupportedOperationException()
        }
    }

    companion object {
        const val OPERATION_ID: String = "NgpResetPreferredLanguage"
        const val OPERATION_NAME: String = "NgpResetPreferredLanguage"
        private const val SUCCESS = "NGPPlayer_ResetPreferredLanguageSuccess"
        private const val ERROR = "NGPPlayer_ResetPreferredLanguageError"
        /**
         * Built from SUCCESS and ERROR, so renaming a type there changes both the request and the
         * adapter's checks.
         */
        const val OPERATION_DOCUMENT: String =
            "mutation NgpResetPreferredLanguage { resetPreferredLanguage { __typename " +
                "... on $SUCCESS { preferredLanguage } " +
                "... on $ERROR { description } } }"
    }
}
