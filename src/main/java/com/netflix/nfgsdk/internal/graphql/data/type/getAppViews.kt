/*
 * Input value whose only field, base, wraps NetflixGames in an Optional that starts as Absent, so
 * callers may omit it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class getAppViews (
  @get:JvmName("putMetric")
  val base: Optional<NetflixGames> = Optional.Absent
) {
  override fun toString(): String {
    return "PinotCapabilitiesEmptySectionTreatmentInput(base=" + base + ")"
  }
}
