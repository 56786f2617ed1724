/*
 * Describes, as Apollo compiled selections, the fields requested for an aggregated stat value.
 * __root selects ngpStat_aggregatedStatValue, a union, and passes the statDefinitionName variable
 * as its argument. Inside it, outcome always selects __typename; only when the value is an
 * NGPStat_StatValueSuccess does it also select statDefinitionName and aggregatedStatValueAsInt.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.type.IntScalarType
import com.apollographql.apollo.api.UnionType
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.cancelSession
import com.netflix.nfgsdk.internal.graphql.data.type.showBlockPlayerModal

/** Compiled selections of AggregatedStatValue (isValid). */
object AggregatedStatValueSelections {
  /**
   * The same scalar type is reused for __typename and statDefinitionName.
   */
  private val string = cancelSession.getMetric()

  /**
   * __typename is non-null and listed first, and it decides whether the success fragment's two
   * fields apply.
   */
  private val outcome: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = string.notNull()).build(),
    CompiledFragment.Builder("NGPStat_StatValueSuccess", listOf("NGPStat_StatValueSuccess")).selections(listOf(
      CompiledField.Builder(name = "statDefinitionName", type = string.notNull()).build(),
      CompiledField.Builder(name = "aggregatedStatValueAsInt", type = IntScalarType.type().notNull()).build()
    )).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "ngpStat_aggregatedStatValue", type = UnionType("NGPStat_StatValueOutcome"))
      .arguments(listOf(CompiledArgument.Builder(showBlockPlayerModal.statDefinitionName).value(CompiledVariable("statDefinitionName")).build()))
      .selections(outcome).build()
  )
}
