/*
 * Mirrors the GrowthSupportMetadataKey schema enum of three keys, and maps any other raw string to
 * UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class GrowthSupportMetadataKey(
  val rawValue: String,
) {
  NETWORK_TYPE("NETWORK_TYPE"),
  FREE_SPACE("FREE_SPACE"),
  TOTAL_SPACE("TOTAL_SPACE"),

  /**
   * Returned for raw values not listed in the schema type
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists only the three schema values, without the client-side UNKNOWN__ entry.
     */
    val type: EnumType = EnumType("GrowthSupportMetadataKey", listOf(
        "NETWORK_TYPE",
        "FREE_SPACE",
        "TOTAL_SPACE"))

    /**
     * "FREE_SPACE" returns FREE_SPACE, while "free_space" or an unlisted string returns UNKNOWN__
     * instead of throwing as valueOf would.
     */
    fun fromRawValue(rawValue: String): GrowthSupportMetadataKey = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
