/*
 * A single-field input; base stays Optional.Absent, and is omitted, unless it is set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesPrePostPlayDefaultButtonInput(
  val base: Optional<AuthType?> = Optional.Absent
)
