/*
 * Represents an action fragment whose concrete kind is carried by __typename, with one nullable
 * field per possible action type.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Nothing here ties __typename to which On-fields are set, so callers should not assume exactly
 * one is non-null.
 */
data class AnyAction(
    val __typename: String,
    val onPinotStartGameAction: OnPinotStartGameAction?,
    val onPinotResumeGameAction: OnPinotResumeGameAction?,
    val onPinotNavigateToAchievementsAction: OnPinotNavigateToAchievementsAction?,
    val onPinotNavigateToAppStoreAction: OnPinotNavigateToAppStoreAction?,
    val onPinotNavigateToNetflixAppAction: OnPinotNavigateToNetflixAppAction?,
    val onPinotNavigateToDisplayPageAction: OnPinotNavigateToDisplayPageAction?,
) : Fragment.Data {
    data class OnPinotStartGameAction(
        val id: String
    )
    data class OnPinotResumeGameAction(
        val id: String
    )
    data class OnPinotNavigateToAchievementsAction(
        val id: String
    )
    /**
     * Only the app store action also carries a packageName, and it may be null.
     */
    data class OnPinotNavigateToAppStoreAction(
        val id: String,
        val packageName: String?
    )
    data class OnPinotNavigateToNetflixAppAction(
        val id: String
    )
    data class OnPinotNavigateToDisplayPageAction(
        val id: String
    )
}
