/*
 * Maps the server's NGPProfileSwitchFailureReason enum onto Kotlin constants, each carrying its
 * exact wire string. The companion keeps the schema EnumType, and putMetric turns an incoming
 * string into a constant, falling back to UNKNOWN__ rather than throwing on values it does not
 * list.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class FetchPlayerAutoGenHandlesError(
  rawValue: String
) {
  PASSPORT_NOT_AVAILABLE("PASSPORT_NOT_AVAILABLE"),
  PASSPORT_INVALID("PASSPORT_INVALID"),
  PROFILE_ACCESS_PIN_NOT_SUPPLIED("PROFILE_ACCESS_PIN_NOT_SUPPLIED"),
  PROFILE_ACCCESS_PIN_INCORRECT("PROFILE_ACCCESS_PIN_INCORRECT"),
  PROFILE_ACCESS_PIN_INCORRECT("PROFILE_ACCESS_PIN_INCORRECT"),
  UNEXPECTED_INTERNAL_FAILURE("UNEXPECTED_INTERNAL_FAILURE"),
  FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER("FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER"),
  CUSTOMER_LOOKUP_FAILURE("CUSTOMER_LOOKUP_FAILURE"),
  CUSTOMER_NOT_FOUND("CUSTOMER_NOT_FOUND"),
  GAMER_ID_CREATION_FAILURE("GAMER_ID_CREATION_FAILURE"),
  AUTHORIZATION_FAILURE("AUTHORIZATION_FAILURE"),
  GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD("GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD"),
  FAILED_TO_CREATE_GAMER_ACCESS_TOKEN("FAILED_TO_CREATE_GAMER_ACCESS_TOKEN"),
  PROFILE_NOT_MATURE_ENOUGH("PROFILE_NOT_MATURE_ENOUGH"),
  PROFILE_DELETED("PROFILE_DELETED"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  /**
   * JvmName makes Java callers read this string through diff() rather than getRawValue(); for
   * every constant here it equals the constant's own name.
   */
  @get:JvmName("diff")
  val rawValue: String

  init {
    this.rawValue = rawValue
  }

  companion object CompositeMetrics {
    /**
     * Lists only the fifteen server values; UNKNOWN__ is client-side and left out, so the schema
     * type does not advertise it.
     */
    private val builtType: EnumType = EnumType("NGPProfileSwitchFailureReason", listOf("PASSPORT_NOT_AVAILABLE", "PASSPORT_INVALID", "PROFILE_ACCESS_PIN_NOT_SUPPLIED", "PROFILE_ACCCESS_PIN_INCORRECT", "PROFILE_ACCESS_PIN_INCORRECT", "UNEXPECTED_INTERNAL_FAILURE", "FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER", "CUSTOMER_LOOKUP_FAILURE", "CUSTOMER_NOT_FOUND", "GAMER_ID_CREATION_FAILURE", "AUTHORIZATION_FAILURE", "GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD", "FAILED_TO_CREATE_GAMER_ACCESS_TOKEN", "PROFILE_NOT_MATURE_ENOUGH", "PROFILE_DELETED"))

    fun CompositeMetrics(): EnumType = builtType

    /**
     * Linear, case-sensitive match on rawValue: "CUSTOMER_NOT_FOUND" returns CUSTOMER_NOT_FOUND,
     * while "customer_not_found" or any string not listed above returns UNKNOWN__.
     */
    fun putMetric(rawValue: String): FetchPlayerAutoGenHandlesError = entries.firstOrNull { it.rawValue ==
        rawValue } ?: FetchPlayerAutoGenHandlesError.UNKNOWN__
  }
}
