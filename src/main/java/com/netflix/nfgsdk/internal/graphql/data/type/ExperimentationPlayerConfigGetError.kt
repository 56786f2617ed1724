/*
 * Converts raw navigation strings from the schema into constants. Values it does not recognise
 * become UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class ExperimentationPlayerConfigGetError(val rawValue: String) {
  NONE("NONE"),

  PROFILE_GATE("PROFILE_GATE"),

  DISCOVERY_HOME("DISCOVERY_HOME"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists the three schema values. UNKNOWN__ is a client-side fallback and is not part of the
     * list.
     */
    val corpusType: EnumType = EnumType("NGPPostLoginNavigation", listOf("NONE", "PROFILE_GATE", "DISCOVERY_HOME"))

    /**
     * Performs a linear search over entries, so "PROFILE_GATE" gives PROFILE_GATE. The string
     * "UNKNOWN__" also matches its own entry, giving the same result as the fallback.
     */
    fun fromValue(rawValue: String): ExperimentationPlayerConfigGetError = entries.find {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
