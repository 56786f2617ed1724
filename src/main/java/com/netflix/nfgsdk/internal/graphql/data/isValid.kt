/*
 * Describes the AggregatedStatValue query for one stat definition name. The only variable is that
 * name. The fixed hashed id and the document text come from the companion. Reading the answer is
 * handed to StatAdapters.AggregatedStatAdapter, wrapped as an object adapter through obj(). The
 * root field carries the selections from AggregatedStatValueSelections.__root.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.StatAdapters
import com.netflix.nfgsdk.internal.graphql.data.e.AggregatedStatValueSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.AggregatedStatOutcome
import com.netflix.nfgsdk.internal.graphql.data.type.showBlockPlayerModal

/**
 * The aggregated value of one stat (read by StatFetcher): its outcome is picked by __typename and
 * kept whole as the AggregatedStatOutcome fragment.
 */
class isValid(
  val statDefinitionName: String,
) : Query<isValid.CompositeMetrics> {
  /**
   * Unlike name(), the id is the fixed hash in OPERATION_ID, which is kept beside the document
   * text in the companion.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<CompositeMetrics> = StatAdapters.AggregatedStatAdapter.obj()

  /**
   * Writes the single required String variable through StringAdapter; withDefaults is not used
   * because nothing is optional.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
    writer.name("statDefinitionName")
    StringAdapter.toJson(writer, customScalarAdapters, statDefinitionName)
  }

  override fun rootField(): CompiledField =
    CompiledField.Builder(name = "data", type = showBlockPlayerModal.query)
      .selections(AggregatedStatValueSelections.__root).build()

  /**
   * Equality and the hash use only statDefinitionName, so two queries for the same stat compare
   * equal and hash alike.
   */
  override fun equals(other: Any?): Boolean = other is isValid && statDefinitionName == other.statDefinitionName

  override fun hashCode(): Int = statDefinitionName.hashCode()

  /**
   * The text names AggregatedStatValueQuery rather than the class's own name.
   */
  override fun toString(): String = "AggregatedStatValueQuery(statDefinitionName=$statDefinitionName)"

  /** The query's data: the outcome, absent when the server returns none. */
  data class CompositeMetrics(
    val ngpStat_aggregatedStatValue: set?,
  ) : Query.Data {
    fun set() = ngpStat_aggregatedStatValue
  }

  /**
   * One outcome: its __typename and the AggregatedStatOutcome fragment, both read from the same
   * object.
   */
  data class set(
    val __typename: String,
    val aggregatedStatOutcome: AggregatedStatOutcome,
  ) {
    fun getMetric() = __typename
    fun set() = aggregatedStatOutcome
  }

  companion object {
    const val OPERATION_ID: String = "6298ac90a8ec883f475d0d42357e9e2d73f50c22691b2138b15dc85e1d244f90"

    /**
     * This is a getter, so the string is built on each read. The fragment definition is appended
     * after the query and spread into it by name.
     */
    val OPERATION_DOCUMENT: String
      get() = "query AggregatedStatValue(${'$'}statDefinitionName: String!) { ngpStat_aggregatedStatValue(statDefinitionName: ${'$'}statDefinitionName) { __typename ...AggregatedStatOutcome } }  fragment AggregatedStatOutcome on NGPStat_StatValueOutcome { __typename ... on NGPStat_StatValueSuccess { statDefinitionName aggregatedStatValueAsInt } ... on NGPStat_UnknownStatDefinitionError { __typename } ... on NGPStat_StatValueNotFoundError { __typename } }"

    const val OPERATION_NAME: String = "AggregatedStatValue"
  }
}
