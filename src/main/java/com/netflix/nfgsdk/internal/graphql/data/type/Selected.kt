package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * Indicates the type of limits exceeded
 */
internal enum class Selected(val rawValue: String) {
    /**
     * Indicates that the number of online slots has been exceeded
     */
    ONLINE_SLOTS_EXCEEDED("ONLINE_SLOTS_EXCEEDED"),
    /**
     * Indicates that the number of tokens has been exceeded
     */
    TOKENS_EXCEEDED("TOKENS_EXCEEDED"),
    /**
     * Indicates that no slots are available
     */
    NO_SLOTS_AVAILABLE("NO_SLOTS_AVAILABLE"),
    /**
     * Fallback for limit types this enum does not list. It is kept out of the schema value list
     * below.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        private val enumType: EnumType = EnumType("NGPLimitsExceededErrorType", listOf("ONLINE_SLOTS_EXCEEDED", "TOKENS_EXCEEDED", "NO_SLOTS_AVAILABLE"))

        fun enumType(): EnumType = enumType

        fun type() = enumType()

        /**
         * Any raw value that is not one of the three listed types returns UNKNOWN__ rather than
         * throwing.
         */
        fun fromRawValue(rawValue: String): Selected = entries.find { it.rawValue == rawValue } ?: UNKNOWN__

    }
}
