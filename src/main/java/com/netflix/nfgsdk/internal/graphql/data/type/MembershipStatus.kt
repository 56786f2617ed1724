/*
 * Maps membership status strings to enum constants, with UNKNOWN__ as the catch-all for
 * unrecognized values.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class MembershipStatus(
  private val rawValue: String,
) {
  CURRENT_MEMBER("CURRENT_MEMBER"),
  FORMER_MEMBER("FORMER_MEMBER"),
  NEVER_MEMBER("NEVER_MEMBER"),
  NON_REGISTERED_MEMBER("NON_REGISTERED_MEMBER"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public fun rawValue(): String = rawValue

  public companion object {
    /**
     * The schema's value list names four statuses and leaves out UNKNOWN__, which exists only on
     * the Kotlin side.
     */
    public val enumType: EnumType = EnumType("MembershipStatus",
        listOf("CURRENT_MEMBER","FORMER_MEMBER","NEVER_MEMBER","NON_REGISTERED_MEMBER"))

    /**
     * Linear scan by exact raw string; any unmatched input, such as "TRIAL" or "current_member",
     * yields UNKNOWN__ rather than throwing.
     */
    public fun safeValueOf(rawValue: String): MembershipStatus = entries.firstOrNull { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
