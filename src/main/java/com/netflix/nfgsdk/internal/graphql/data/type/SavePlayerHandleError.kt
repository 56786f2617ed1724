/*
 * Turns raw values of the GraphQL enum NGPSSOLoginFailureCause into Kotlin constants and caches
 * the matching schema descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * Reason why NGP SSO login request failed.
 */
internal enum class SavePlayerHandleError(val rawValue: String) {
    INELIGIBLE("INELIGIBLE"),
    APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),
    TOKEN_INVALID("TOKEN_INVALID"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Holds the three server values; UNKNOWN__ is left out because it exists only on the
         * client side.
         */
        private val enumType: EnumType = EnumType("NGPSSOLoginFailureCause", listOf("INELIGIBLE", "APP_UPDATE_REQUIRED", "TOKEN_INVALID"))

        fun enumType(): EnumType = enumType

        fun type() = enumType()

        /**
         * A value the server adds later, such as an unlisted cause, resolves to UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): SavePlayerHandleError = entries.find { it.rawValue == rawValue } ?: UNKNOWN__

    }
}
