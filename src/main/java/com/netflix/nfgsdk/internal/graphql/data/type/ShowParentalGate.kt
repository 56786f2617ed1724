package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * this contains platform specific params for the sdk init
 */
data class ShowParentalGate(
  /**
   * android init params
   */
  val androidParams: Optional<TimingEventArgs> = Optional.Absent
) {
  /**
   * Prints the schema input name. androidParams defaults to Absent, which leaves the field unsent.
   */
  override fun toString(): String = "NGPSdkConfigParams(androidParams=$androidParams)"
}
