/*
 * Maps the raw string values of the GraphQL enum LoginFailureCause to Kotlin constants. The
 * companion holds the enum's schema type and a lookup that turns any string into a constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class ErrorDetails(val rawValue: String) {
  INCORRECT_USER_LOGIN_ID("INCORRECT_USER_LOGIN_ID"),

  INCORRECT_PHONE_NUMBER("INCORRECT_PHONE_NUMBER"),

  INCORRECT_PASSWORD("INCORRECT_PASSWORD"),

  INACTIVE_SUBSCRIPTION("INACTIVE_SUBSCRIPTION"),

  THROTTLING("THROTTLING"),

  INELIGIBLE("INELIGIBLE"),

  APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),

  UNKNOWN_ERROR("UNKNOWN_ERROR"),

  ACCOUNT_PASSWORD_NOT_SET("ACCOUNT_PASSWORD_NOT_SET"),

  /**
   * Catch-all for strings no other constant matches, and for that reason it is left out of the
   * schema list below.
   */
  UNKNOWN__("UNKNOWN__");

  companion object Set {
    /**
     * Must list the same raw values as the constants above, minus UNKNOWN__, in the same order.
     */
    val type: EnumType = EnumType("LoginFailureCause", listOf(
        "INCORRECT_USER_LOGIN_ID",
        "INCORRECT_PHONE_NUMBER",
        "INCORRECT_PASSWORD",
        "INACTIVE_SUBSCRIPTION",
        "THROTTLING",
        "INELIGIBLE",
        "APP_UPDATE_REQUIRED",
        "UNKNOWN_ERROR",
        "ACCOUNT_PASSWORD_NOT_SET"
    ))

    /**
     * Searches the entries in order, matching raw values exactly and case-sensitively:
     * "THROTTLING" gives THROTTLING, but "throttling" or an empty string gives UNKNOWN__.
     */
    fun fromValue(`value`: String): ErrorDetails = entries.find { it.rawValue == value } ?: UNKNOWN__
  }
}
