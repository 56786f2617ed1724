/*
 * Maps raw strings of the GraphQL enum ArtworkContentBranding to Kotlin constants, with UNKNOWN__
 * as the fallback.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

internal enum class RequestResourceLocationType(val rawValue: String) {
    N_GAMES("N_GAMES"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField
        val type: EnumType = EnumType("ArtworkContentBranding", listOf("N_GAMES"))

        /**
         * The match is exact and case-sensitive, so "n_games" resolves to UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): RequestResourceLocationType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__

    }
}
