/*
 * Maps the raw strings of a GraphQL enum onto Kotlin constants, with UNKNOWN__ as a catch-all
 * outside the eight values listed in type; safeValueOf turns incoming strings into constants.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class PreferredLanguageResetEnd(
  val `value`: String
) {
  PRIVACY_POLICY("PRIVACY_POLICY"),
  SDK_HELP_PAGE("SDK_HELP_PAGE"),
  LEARN_MORE_PAGE("LEARN_MORE_PAGE"),
  IN_GAME_MENU("IN_GAME_MENU"),
  SIGN_UP("SIGN_UP"),
  SIGN_IN("SIGN_IN"),
  RESET_PASSWORD("RESET_PASSWORD"),
  APP_OPEN("APP_OPEN"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    public val type: EnumType = EnumType(
        "NGPPlayerGateLocation",
        listOf("PRIVACY_POLICY", "SDK_HELP_PAGE", "LEARN_MORE_PAGE", "IN_GAME_MENU",
        "SIGN_UP", "SIGN_IN", "RESET_PASSWORD", "APP_OPEN")
        )

    // Unrecognised raw values map to UNKNOWN__
    public fun safeValueOf(`value`: String): PreferredLanguageResetEnd = entries.firstOrNull {
        // Matching is an exact, case-sensitive linear scan, so "SIGN_IN" yields SIGN_IN while
        // "sign_in" yields UNKNOWN__.
        it.value == value } ?: UNKNOWN__
  }
}
