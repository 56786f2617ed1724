/*
 * Input wrapper with one Optional field, left Absent by default and read from Java through set().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class FirebaseCredentials(
  @get:JvmName("set")
  val base: Optional<AuthType> = Optional.Absent
) {
  override fun toString(): String = "PinotCapabilitiesPlaybackButtonInput(base=${base})"
}
