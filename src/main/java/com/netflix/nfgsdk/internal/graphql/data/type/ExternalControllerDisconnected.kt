/*
 * Maps the raw presence-status strings "ONLINE" and "OFFLINE" to constants. Every other string
 * resolves to UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class ExternalControllerDisconnected(val rawValue: String) {
  ONLINE("ONLINE"),

  OFFLINE("OFFLINE"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema descriptor lists only the two real statuses.
     */
    val corpusType: EnumType = EnumType("NGPPresence_Status", listOf("ONLINE", "OFFLINE"))

    /**
     * The comparison is exact, so "Online" or an empty string returns UNKNOWN__.
     */
    fun fromValue(rawValue: String): ExternalControllerDisconnected = entries.find {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
