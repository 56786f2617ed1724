/*
 * Maps the GraphQL enum "NGPSocialExperience" strings NONE, NATIVE and WEBVIEW onto constants.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class AlertClosed(val rawValue: String) {
  NONE("NONE"),
  NATIVE("NATIVE"),
  WEBVIEW("WEBVIEW"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("NGPSocialExperience", listOf("NONE","NATIVE","WEBVIEW")
    )

    /**
     * Any other string, including a value the server adds later, yields UNKNOWN__ instead of
     * throwing.
     */
    fun safeValueOf(rawValue: String): AlertClosed = values().find { it.rawValue == rawValue
        } ?: UNKNOWN__
  }
}
