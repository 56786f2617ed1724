package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * The result of evaluating a recaptcha challenge
 *
 * @param token The recaptcha token
 *
 * @param error If the challenge couldn't be completed, this property will provide an error message
 *
 * @param durationMs How long the challenge took to complete
 */
class AcquisitionRecaptchaResult(
  val token: Optional<String?> = Optional.Absent,
  val error: Optional<String?> = Optional.Absent,
  val durationMs: Optional<Int?> = Optional.Absent,
) {
  /**
   * Optional.Absent and Optional.Present(null) compare unequal, so an omitted field differs from
   * an explicit null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AcquisitionRecaptchaResult) return false
    if (token != other.token) return false
    if (error != other.error) return false
    if (durationMs != other.durationMs) return false
    return true
  }

  /**
   * Combines the three fields with multiplier 31, in the same order equals checks them.
   */
  override fun hashCode(): Int {
    var result = token.hashCode()
    result = 31 * result + error.hashCode()
    result = 31 * result + durationMs.hashCode()
    return result
  }

  override fun toString(): String =
    "AcquisitionRecaptchaResult(token=$token, error=$error, durationMs=$durationMs)"
}
