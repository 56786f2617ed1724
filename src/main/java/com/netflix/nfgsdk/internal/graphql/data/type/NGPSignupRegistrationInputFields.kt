/*
 * Registration input with optional email, password and consents; each defaults to Absent, so any
 * field left unset is omitted from the request.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class NGPSignupRegistrationInputFields(
  val email: Optional<String> = Optional.Absent,
  val password: Optional<String> = Optional.Absent,
  val consents: Optional<List<logIncorrectSequence>> = Optional.Absent
)
