/*
 * Builds the NgpSetHandle mutation for a requested handle and decodes its answer into SetHandle.
 * The adapter reads the data object untyped and uses __typename to fill exactly one of the four
 * part fields. The success part is built from the selected handle object. The typename checks and
 * the document's fragments use the same companion constants. Only decoding is supported; toJson
 * throws.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema

/**
 * The setHandle mutation (read by playeridentity/network/SetHandleRequest): the answer is the success
 * with the handle now set, or a moderation, unavailable or validation error, each with the alert to show.
 * The alerts are not read here (their fragment's adapter is not in the build), so they stay null.
 */
class JSONException(
    val handle: String,
) : Mutation<JSONException.CompositeMetrics> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * DataAdapter reads the whole data value, braces included, through NullableAnyAdapter, so it
     * is not wrapped with obj().
     */
    override fun adapter(): Adapter<CompositeMetrics> = DataAdapter

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("handle").value(handle)
    }

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = LoggingSchema.mutation).build()

    /** The operation's data: setHandle. */
    class CompositeMetrics(val metric: SetHandle?) : Mutation.Data

    /** The answer: CompositeMetrics is its __typename, which picks the one part that is set. */
    class SetHandle(
        val CompositeMetrics: String,
        val set: OnSuccess?,
        val putMetric: OnModerationError?,
        val metric: OnUnavailableError?,
        val diff: OnValidationError?,
    )

    class OnSuccess(val diff: equals?)

    /** The handle as the server now holds it. */
    class equals(val fullHandle: String?, val handle: String?)

    class Alert(val putMetric: AlertFields?)

    class OnModerationError(val putMetric: Alert?)

    class OnUnavailableError(val set: Alert?)

    class OnValidationError(val diff: Alert?)

    private object DataAdapter : Adapter<CompositeMetrics> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompositeMetrics {
            // NullableAnyAdapter accepts a null data object; that and a missing setHandle both
            // give CompositeMetrics(null).
            val data = NullableAnyAdapter.fromJson(reader, customScalarAdapters) as Map<*, *>?
            val answer = data?.get("setHandle") as Map<*, *>? ?: return CompositeMetrics(null)
            // __typename must be a string or the cast throws. Example: UPIHandleModerationError
            // yields putMetric = OnModerationError(Alert(null)) with the other three parts null,
            // and an unknown typename leaves all four null.
            val typename = answer["__typename"] as String
            // Only the success fragment selects handle, so for errors this is null. A success
            // whose handle is null still gives OnSuccess(null).
            val handle = answer["handle"] as Map<*, *>?
            return CompositeMetrics(
                SetHandle(
                    typename,
                    if (typename == SUCCESS) OnSuccess(handle?.let { equals(it["fullHandle"] as String?, it["handle"] as String?) }) else null,
                    if (typename == MODERATION_ERROR) OnModerationError(Alert(null)) else null,
                    if (typename == UNAVAILABLE_ERROR) OnUnavailableError(Alert(null)) else null,
                    if (typename == VALIDATION_ERROR) OnValidationError(Alert(null)) else null,
                )
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompositeMetrics) {
            throw UnsupportedOperationException()
        }
    }

    companion object {
        /**
         * The id equals the operation name, so id() and name() both return NgpSetHandle.
         */
        const val OPERATION_ID: String = "NgpSetHandle"
        const val OPERATION_NAME: String = "NgpSetHandle"
        /**
         * Each typename constant is both matched in DataAdapter and spliced into
         * OPERATION_DOCUMENT, so changing one here keeps the check and the fragment in step.
         */
        private const val SUCCESS = "UPISetHandleSuccess"
        private const val MODERATION_ERROR = "UPIHandleModerationError"
        private const val UNAVAILABLE_ERROR = "UPIHandleUnavailableError"
        private const val VALIDATION_ERROR = "UPIHandleValidationError"
        const val OPERATION_DOCUMENT: String =
            "mutation NgpSetHandle(\$handle: String!) { setHandle(handle: \$handle) { __typename " +
                "... on $SUCCESS { handle { fullHandle handle } } " +
                "... on $MODERATION_ERROR { description } " +
                "... on $UNAVAILABLE_ERROR { description } " +
                "... on $VALIDATION_ERROR { description } } }"
    }
}
