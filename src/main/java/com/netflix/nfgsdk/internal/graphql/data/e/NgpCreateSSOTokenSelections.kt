/*
 * Describes, as a compiled selection, a single leaf field with no arguments and no sub-selections.
 * It is built from the same scalar type the other selection objects use for string fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.cancelSession

/** Compiled selections of NgpCreateSSOToken (SystemMetricsCollector): createSSOToken: String!. */
object NgpCreateSSOTokenSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "createSSOToken", type = cancelSession.getMetric().notNull()).build()
  )
}
