/*
 * Describes, as compiled selections, the reportPlayer field. The field takes the input variable,
 * returns a non-null GameModerationResponse, and selects its __typename and a nullable isSuccess
 * boolean, the latter through a fragment on that one type.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanScalarType
import com.netflix.nfgsdk.internal.graphql.data.type.GameModerationResponseType
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.cancelSession

/** Compiled selections of ReportPlayer (getPath). */
object ReportPlayerSelections {
  /**
   * The fragment names only GameModerationResponse, the same type as the field, so isSuccess is
   * selected whenever __typename carries that name.
   */
  private val result: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = cancelSession.getMetric().notNull()).build(),
    CompiledFragment.Builder("GameModerationResponse", listOf("GameModerationResponse")).selections(listOf(
      CompiledField.Builder(name = "isSuccess", type = BooleanScalarType.type()).build()
    )).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "reportPlayer", type = GameModerationResponseType.type().notNull())
      .arguments(listOf(CompiledArgument.Builder(LoggingSchema.input).value(CompiledVariable("input")).build()))
      .selections(result).build()
  )
}
