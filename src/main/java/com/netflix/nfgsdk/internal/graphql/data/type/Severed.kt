package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * Represents different namespaces.
 */
public enum class Severed(
  public val `value`: String
) {
  SOCIAL("SOCIAL"),
  OAUTH_LOGIN("OAUTH_LOGIN"),
  GUEST("GUEST"),
  KIDS_GAME("KIDS_GAME"),
  BACKTRACE_ATTACHMENT("BACKTRACE_ATTACHMENT"),
  /**
   * If an enum value that isn't available in this version of the schema is returned, this value
   *  will be returned
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    /**
     * UNKNOWN__ is left out of the schema values and only stands in for unrecognized strings.
     */
    private val type: EnumType = EnumType(
      name = "NGPFeature_Namespace",
      values = listOf("SOCIAL", "OAUTH_LOGIN", "GUEST", "KIDS_GAME", "BACKTRACE_ATTACHMENT")
    )

    /**
     * Java sees this as safeValueOf. Unlike valueOf it never throws: an unmatched string such as
     * "FOO" maps to UNKNOWN__.
     */
    @JvmName("safeValueOf")
    public fun fromValue(`value`: String): Severed = values().find { it.value == value } ?:
        UNKNOWN__

    @JvmStatic
    @JvmName("type")
    public fun asType(): EnumType = type
  }
}
