/*
 * Defines a stats mutation and a stats query that share the OUTCOME selection and the outcome()
 * parser. Both append OUTCOME to their document, read the whole data object into generic maps with
 * AnyAdapter, and turn each outcome map into a StatOutcome. SubmitStatValuesMutation sends a
 * statValues array and reads back a list of outcomes. AggregatedStatQuery sends one name and reads
 * back one outcome. Writing responses is unsupported for both.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * One stat's outcome: __typename is StatSubmitSuccess / AggregatedStatSuccess (with the stat's aggregated
 * value), StatValidationError, StatSubmitError or AggregatedStatError.
 */
data class StatOutcome(val __typename: String, val statDefinitionName: String?, val aggregatedStatValue: Int?)

/**
 * The map comes from AnyAdapter, so the casts assume the shape that OUTCOME selects.
 */
@Suppress("UNCHECKED_CAST")
private fun outcome(map: Map<String, Any?>): StatOutcome {
    /**
     * aggregatedStat is selected only for the two success types, so for error typenames stat is
     * null and both derived fields are null.
     */
    val stat = map["aggregatedStat"] as Map<String, Any?>?
    return StatOutcome(
        map["__typename"] as String,
        stat?.get("statDefinitionName") as String?,
        (stat?.get("aggregatedStatValue") as Number?)?.toInt(),
    )
}

/**
 * __typename is selected for every outcome, because outcome() casts it to a non-null String and
 * throws when it is missing.
 */
private const val OUTCOME = "__typename ... on StatSubmitSuccess { aggregatedStat { statDefinitionName aggregatedStatValue } } " +
    "... on AggregatedStatSuccess { aggregatedStat { statDefinitionName aggregatedStatValue } }"

/**
 * Names the root field "data" and types it with the given object type name, "Mutation" or "Query".
 */
private fun rootField(type: String) = CompiledField.Builder("data", ObjectType.Builder(type).build()).build()

/** Sends a batch of stored stats (games.stats.StatsSubmitterImpl); one outcome per stat, in order. */
class SubmitStatValuesMutation(val statValues: List<StatValue>) : Mutation<SubmitStatValuesMutation.Data> {
    /** [id] is the stored row's id, [value] the submitted value. */
    data class StatValue(val id: String, val name: String, val value: Int)

    data class Data(val submitStatValues: List<StatOutcome>?) : Mutation.Data

    override fun id(): String = OPERATION_NAME

    override fun name(): String = OPERATION_NAME

    override fun document(): String =
        "mutation $OPERATION_NAME(\$statValues: [StatValueInput!]!) { submitStatValues(statValues: \$statValues) { $OUTCOME } }"

    // Each stat becomes {"id", "name", "value"} in list order. An empty list still writes
    // "statValues": [].
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("statValues").beginArray()
        statValues.forEach {
            writer.beginObject()
            writer.name("id").value(it.id)
            writer.name("name").value(it.name)
            writer.name("value").value(it.value)
            writer.endObject()
        }
        writer.endArray()
    }

    override fun adapter(): Adapter<Data> = object : Adapter<Data> {
        @Suppress("UNCHECKED_CAST")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            // The whole data object is read into maps, and the fields below are picked out by
            // name.
            val data = AnyAdapter.fromJson(reader, customScalarAdapters) as Map<String, Any?>
            // A null or missing submitStatValues gives Data(null). Otherwise each element maps to
            // one StatOutcome, in response order.
            return Data((data["submitStatValues"] as List<Map<String, Any?>>?)?.map(::outcome))
        }

        // Only fromJson is supported, so any call here throws.
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) =
            throw UnsupportedOperationException("responses are only read")
    }

    override fun rootField(): CompiledField = rootField("Mutation")

    companion object {
        const val OPERATION_NAME = "SubmitStatValues"
    }
}

/** The current profile's aggregated value of one stat (games.stats.AggregatedStatClient). */
class AggregatedStatQuery(val name: String) : Query<AggregatedStatQuery.Data> {
    data class Data(val aggregatedStat: StatOutcome?) : Query.Data

    override fun id(): String = OPERATION_NAME

    override fun name(): String = OPERATION_NAME

    override fun document(): String =
        "query $OPERATION_NAME(\$name: String!) { aggregatedStat(name: \$name) { $OUTCOME } }"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("name").value(name)
    }

    override fun adapter(): Adapter<Data> = object : Adapter<Data> {
        @Suppress("UNCHECKED_CAST")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            // Reads the data object as a map, as the mutation does.
            val data = AnyAdapter.fromJson(reader, customScalarAdapters) as Map<String, Any?>
            // A null or missing aggregatedStat gives Data(null) instead of an error.
            return Data((data["aggregatedStat"] as Map<String, Any?>?)?.let(::outcome))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) =
            throw UnsupportedOperationException("responses are only read")
    }

    override fun rootField(): CompiledField = rootField("Query")

    companion object {
        const val OPERATION_NAME = "AggregatedStat"
    }
}
