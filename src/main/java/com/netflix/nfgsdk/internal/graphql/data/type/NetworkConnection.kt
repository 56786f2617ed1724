/*
 * Maps the failure reasons for creating a gaming WebSocket access token from their response
 * strings to enum constants. Unrecognized strings fall back to UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * Reasons for which create gaming WebSocket access token can fail.
 */
public enum class NetworkConnection(
        private val `value`: String) {
    PASSPORT_INVALID("PASSPORT_INVALID"),
    UNEXPECTED_INTERNAL_FAILURE("UNEXPECTED_INTERNAL_FAILURE"),
    FAILED_TO_CREATE_GAMING_WEBSOCKET_ACCESS_TOKEN("FAILED_TO_CREATE_GAMING_WEBSOCKET_ACCESS_TOKEN"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    public fun rawValue(): String = value


    public companion object {
        /**
         * Lists only the three server values, not UNKNOWN__, because that constant exists only on
         * the client side.
         */
        private val enumType: EnumType = EnumType("NGPCreateGamingWebSocketAccessTokenReason", listOf("PASSPORT_INVALID", "UNEXPECTED_INTERNAL_FAILURE", "FAILED_TO_CREATE_GAMING_WEBSOCKET_ACCESS_TOKEN"))

        public fun type(): EnumType = enumType

        /**
         * Uses an exact string match over the entries. For example, "PASSPORT_INVALID" gives
         * PASSPORT_INVALID, and an empty or unlisted string gives UNKNOWN__.
         */
        public fun safeValueOf(`value`: String): NetworkConnection = NetworkConnection.entries.find { it.rawValue() == value } ?: UNKNOWN__
    }
}
