/*
 * Confirmation input with an optional consents list; an Absent value leaves the field out when
 * serialized.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class NGPSignupAccountConfirmInputFields(
  val consents: Optional<List<logIncorrectSequence>> = Optional.Absent
)
