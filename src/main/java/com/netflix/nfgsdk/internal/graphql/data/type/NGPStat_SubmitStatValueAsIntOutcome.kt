/*
 * Apollo union type descriptor whose three possible member object types are passed to the
 * constructor; type() returns the shared instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class NGPStat_SubmitStatValueAsIntOutcome {
  companion object {
    private val value: UnionType = UnionType("NGPStat_SubmitStatValueAsIntOutcome", SessionCanceled.asType(), createSessionCanceledEvent.getMetric.set(), ProfileGuid.objectType())

    fun type() = value
  }
}
