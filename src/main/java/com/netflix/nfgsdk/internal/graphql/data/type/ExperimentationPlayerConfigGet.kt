/*
 * Defines a union descriptor whose three member object types come from other companions. Loading
 * it forces those companions to initialise.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class ExperimentationPlayerConfigGet {
  companion object {
    /**
     * The members are listed in this order: suggested handle, the value from ApiEndMobile, and the
     * throttled-error type.
     */
    val unionType: UnionType = UnionType(
        "NGPPlayer_SuggestHandleOutcome",
        ExternalControllerConnected.suggestedHandleType,
    ApiEndMobile.set.putMetric(),
    ExperimentationPlayerConfigGetEnd.playerThrottledErrorType
      )
  }
}
