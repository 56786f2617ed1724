/*
 * Mirrors a GraphQL enum of square sizes as Kotlin constants, plus UNKNOWN__ for any raw string
 * not among them; getMetric and safeValueOf both turn an incoming string into a constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class PresenceInfo(
  val `value`: String
) {
  SQUARE_32("SQUARE_32"),
  SQUARE_34("SQUARE_34"),
  SQUARE_50("SQUARE_50"),
  SQUARE_52("SQUARE_52"),
  SQUARE_56("SQUARE_56"),
  SQUARE_64("SQUARE_64"),
  SQUARE_66("SQUARE_66"),
  SQUARE_80("SQUARE_80"),
  SQUARE_96("SQUARE_96"),
  SQUARE_100("SQUARE_100"),
  SQUARE_104("SQUARE_104"),
  SQUARE_112("SQUARE_112"),
  SQUARE_116("SQUARE_116"),
  SQUARE_120("SQUARE_120"),
  SQUARE_128("SQUARE_128"),
  SQUARE_160("SQUARE_160"),
  SQUARE_190("SQUARE_190"),
  SQUARE_192("SQUARE_192"),
  SQUARE_200("SQUARE_200"),
  SQUARE_240("SQUARE_240"),
  SQUARE_310("SQUARE_310"),
  SQUARE_320("SQUARE_320"),
  SQUARE_480("SQUARE_480"),
  SQUARE_550("SQUARE_550"),
  SQUARE_600("SQUARE_600"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object CompositeMetrics {
    /**
     * Delegates directly, so getMetric("SQUARE_64") gives SQUARE_64 and getMetric("SQUARE_65")
     * gives UNKNOWN__.
     */
    fun getMetric(`value`: String): PresenceInfo = safeValueOf(value)
    /**
     * The list leaves out UNKNOWN__, so the descriptor carries only the 25 sized values.
     */
    public val type: EnumType = EnumType(
        "ProfileIconSize",
        listOf("SQUARE_32", "SQUARE_34", "SQUARE_50", "SQUARE_52", "SQUARE_56",
        "SQUARE_64", "SQUARE_66", "SQUARE_80", "SQUARE_96", "SQUARE_100", "SQUARE_104",
        "SQUARE_112", "SQUARE_116", "SQUARE_120", "SQUARE_128", "SQUARE_160", "SQUARE_190",
        "SQUARE_192", "SQUARE_200", "SQUARE_240", "SQUARE_310", "SQUARE_320", "SQUARE_480",
        "SQUARE_550", "SQUARE_600")
        )

    // Unrecognised raw values map to UNKNOWN__
    public fun safeValueOf(`value`: String): PresenceInfo = entries.firstOrNull {
        // Returns the first entry whose value matches; since every value is distinct, entry order
        // affects only how long the scan runs.
        it.value == value } ?: UNKNOWN__
  }
}
