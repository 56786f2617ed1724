/*
 * Maps the raw strings of a GraphQL enum to Kotlin constants, and UNKNOWN__ catches any value not
 * listed here.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class DetailsPage(
    val rawValue: String
) {
    GameDetailsPage("GameDetailsPage"),
    ShowDetailsPage("ShowDetailsPage"),
    MovieDetailsPage("MovieDetailsPage"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("GameDetailsPageType", listOf(
            "GameDetailsPage",
            "ShowDetailsPage",
            "MovieDetailsPage"
        ))

        /**
         * Searches entries in a line, so "ShowDetailsPage" gives ShowDetailsPage and "Foo" falls
         * back to UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): DetailsPage = DetailsPage.entries.find {
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
