package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.type.showBlockPlayerModal

/**
 * The handle availability query (read by playeridentity/network/CheckHandleAvailabilityRequest): the
 * answer is a public user (the handle is free) or the handle's unavailability with the alert to show.
 * The alert is not read here (its fragment's adapter is not in the build), so it stays null.
 */
class NoConnectionError(
    val handle: String,
) : Query<NoConnectionError.set> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun adapter(): Adapter<set> = DataAdapter

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("handle").value(handle)
    }

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = showBlockPlayerModal.query).build()

    /** The operation's data: checkHandleAvailability. */
    class set(val CompositeMetrics: Availability?) : Query.Data

    /** The answer: metric is its __typename; putMetric is set when the handle is unavailable. */
    class Availability(val metric: String, val putMetric: OnUnavailable?)

    class OnUnavailable(val metric: Alert?)

    class Alert(val diff: AlertFields?)

    private object DataAdapter : Adapter<set> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): set {
            val data = NullableAnyAdapter.fromJson(reader, customScalarAdapters) as Map<*, *>?
            val answer = data?.get("checkHandleAvailability") as Map<*, *>? ?: return set(null)
            val typename = answer["__typename"] as String
            return set(Availability(typename, if (typename == UNAVAILABLE) OnUnavailable(Alert(null)) else null))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: set) {
            throw UnsupportedOperationException()
        }
    }

    companion object {
        const val OPERATION_ID: String = "NgpCheckHandleAvailability"
        const val OPERATION_NAME: String = "NgpCheckHandleAvailability"
        private const val AVAILABLE = "NGPPublicUser"
        private const val UNAVAILABLE = "UPIHandleUnavailable"
        const val OPERATION_DOCUMENT: String =
            "query NgpCheckHandleAvailability(\$handle: String!) { checkHandleAvailability(handle: \$handle) { __typename " +
                "... on $AVAILABLE { handle } " +
                "... on $UNAVAILABLE { description } } }"
    }
}
