/*
 * Sends a single push token in a mutation and reads back the list of per-item results.
 * serializeVariables writes only the token. The adapter parses the response into maps with
 * AnyAdapter and rebuilds Response and Info from them, keeping nulls at every level instead of
 * rejecting them.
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

/**
 * Revokes the device's push token (mediaclient.service.c.PushRevoker). The answer is a
 * RevokePushConsentResponse whose infos tell, item by item, whether it succeeded.
 */
class skipLines(val token: String) : Mutation<skipLines.diff> {
    /** The mutation's data: [getMetric] is the response. */
    data class diff(val revokePushConsent: Response?) : Mutation.Data {
        fun getMetric(): Response? = revokePushConsent
    }

    /** [CompositeMetrics] the infos. */
    data class Response(val infos: List<Info?>?) {
        fun CompositeMetrics(): List<Info?>? = infos
    }

    /** [diff] whether it succeeded. */
    data class Info(val success: Boolean?) {
        fun diff(): Boolean? = success
    }

    override fun id(): String = OPERATION_NAME

    override fun name(): String = OPERATION_NAME

    override fun document(): String =
        "mutation $OPERATION_NAME(\$token: String!) { revokePushConsent(token: \$token) { infos { success } } }"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        // Writes the one token variable into the variables object the caller has opened; the value
        // is sent exactly as given.
        writer.name("token").value(token)
    }

    override fun adapter(): Adapter<diff> = object : Adapter<diff> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): diff {
            // The cast throws when data is null or not an object. A null revokePushConsent is
            // allowed and yields diff(null).
            val data = AnyAdapter.fromJson(reader, customScalarAdapters) as Map<*, *>
            // Null entries in infos stay null, so the list keeps the server's length: [{success:
            // true}, null] reads as [Info(true), null], and a missing success becomes null.
            val response = data["revokePushConsent"] as Map<*, *>?
            return diff(response?.let { r ->
                Response((r["infos"] as List<*>?)?.map { item -> (item as Map<*, *>?)?.let { Info(it["success"] as Boolean?) } })
            })
        }

        // Only reading is supported; serializing a response throws.
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: diff) =
            throw UnsupportedOperationException("responses are only read")
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    companion object {
        const val OPERATION_NAME = "RevokePushConsent"
    }
}
