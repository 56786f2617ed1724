/*
 * Maps the raw strings of a two-value schema enum to constants. Any other string falls back to
 * UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class ExceptionOccurred(val rawValue: String) {
  MERGEABLE("MERGEABLE"),

  UNMERGEABLE("UNMERGEABLE"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The descriptor lists only the two schema values and leaves out UNKNOWN__.
     */
    val corpusType: EnumType = EnumType("NGPGuestTransferExperience", listOf("MERGEABLE", "UNMERGEABLE"))

    /**
     * The match is case-sensitive: "MERGEABLE" gives MERGEABLE, while "mergeable" gives UNKNOWN__.
     */
    fun fromValue(rawValue: String): ExceptionOccurred = entries.find {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
