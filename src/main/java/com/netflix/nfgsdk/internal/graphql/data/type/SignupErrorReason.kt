package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class SignupErrorReason(
  val rawValue: String,
) {
  ACCOUNT_ALREADY_EXISTS("ACCOUNT_ALREADY_EXISTS"),
  UNKNOWN_ERROR("UNKNOWN_ERROR"),
  /**
   * An enum value of SignupErrorReason that is not defined in this version of the SDK
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * UNKNOWN__ is not listed here.
     */
    private val enumType: EnumType = EnumType(
      name = "SignupErrorReason",
      values = listOf(
        "ACCOUNT_ALREADY_EXISTS",
        "UNKNOWN_ERROR"
      )
    )

    fun type(): EnumType = enumType

    /**
     * Matching is exact and case-sensitive; anything unmatched, such as a newer server value,
     * yields UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): SignupErrorReason = SignupErrorReason.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
