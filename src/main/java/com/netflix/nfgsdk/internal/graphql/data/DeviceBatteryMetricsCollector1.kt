/*
 * Builds the query for the current account's players and decodes each list entry into its ucid and
 * handle. The adapter reads the data object untyped, then follows currentAccount, players and
 * list, keeping null at whichever level is missing. The handle comes from running the entry map
 * through simpleArrayMapEquals.profile and its nested accessors. Responses are only decoded;
 * toJson throws.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SocialPlayerParts.obj

/** The player profiles of the current account (social.network.createMetrics). */
class DeviceBatteryMetricsCollector1 : Query<DeviceBatteryMetricsCollector1.getMetric> {
    data class getMetric(val currentAccount: Account?) : Query.Data {
        fun putMetric(): Account? = currentAccount
    }

    data class Account(val players: Players?) {
        fun getMetric(): Players? = players
    }

    /**
     * Entries may be null: a null entry in the response stays null in the list, at the same
     * position.
     */
    data class Players(val list: List<putMetric?>?) {
        fun getMetric(): List<putMetric?>? = list
    }

    /** One player of the account: its ucid and handle. */
    data class putMetric(val ucid: String, val handle: String?)

    override fun id(): String = OPERATION_NAME

    override fun name(): String = OPERATION_NAME

    /**
     * The entry selects ucid and gameHandle side by side, and that same entry map is what the
     * adapter passes on as the profile.
     */
    override fun document(): String =
        "query $OPERATION_NAME { currentAccount { players { list { ucid gameHandle { handle { value } } } } } }"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {}

    override fun adapter(): Adapter<getMetric> = object : Adapter<getMetric> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): getMetric {
            // The !! throws if obj() gives null for the data object.
            val data = AnyAdapter.fromJson(reader, customScalarAdapters).obj()!!
            return getMetric(data["currentAccount"].obj()?.let { account ->
                Account(account["players"].obj()?.let { players ->
                    Players((players["list"] as List<*>?)?.map { item ->
                        item.obj()?.let { putMetric(it["ucid"] as String, simpleArrayMapEquals.profile(it).set()?.set()?.CompositeMetrics()) }
                    })
                })
            })
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: getMetric) =
            throw UnsupportedOperationException("responses are only read")
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    companion object {
        const val OPERATION_NAME = "AccountPlayers"
    }
}
