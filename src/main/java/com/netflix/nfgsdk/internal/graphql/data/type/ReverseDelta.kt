/*
 * Converts raw values of the GraphQL enum NGPFriendship_RecommendationReason into Kotlin constants
 * and exposes its schema type through a cached descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

internal enum class ReverseDelta(val rawValue: String) {
    SAME_ACCOUNT("SAME_ACCOUNT"),
    GAME_INTERACTION("GAME_INTERACTION"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Lists only the two server values, leaving the client-side UNKNOWN__ out.
         */
        private val enumType: EnumType = EnumType("NGPFriendship_RecommendationReason", listOf("SAME_ACCOUNT", "GAME_INTERACTION"))

        fun enumType(): EnumType = enumType

        fun type() = enumType()

        /**
         * For example, "GAME_INTERACTION" maps to GAME_INTERACTION, while any unlisted value
         * returns UNKNOWN__ instead of throwing.
         */
        fun fromRawValue(rawValue: String): ReverseDelta = entries.find { it.rawValue == rawValue } ?: UNKNOWN__

    }
}
