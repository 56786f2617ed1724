/*
 * Mirrors the GrowthNodeType schema enum, with UNKNOWN__ catching any value the schema list does
 * not name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class GrowthNodeType(
  val rawValue: String,
) {
  GROWTH("GROWTH"),
  MESSAGING("MESSAGING"),
  OTHER("OTHER"),

  /**
   * Returned for raw values not listed in the schema type
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * UNKNOWN__ is left out of this list because it is not a schema value.
     */
    val type: EnumType = EnumType("GrowthNodeType", listOf(
        "GROWTH",
        "MESSAGING",
        "OTHER"))

    /**
     * Scans entries for an exact, case-sensitive match, so "growth" or any unlisted name yields
     * UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): GrowthNodeType = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
