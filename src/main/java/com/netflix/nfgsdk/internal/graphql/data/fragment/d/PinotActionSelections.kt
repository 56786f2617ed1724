/*
 * Builds, once when the object is first used, a fixed Apollo selection list for an object with an
 * action. It selects a required __typename, an optional displayString and a required onPress
 * object. The selection for onPress repeats __typename and then applies a PinotAction fragment
 * over a list of concrete type names, and takes that fragment's own fields from
 * isValid.putMetric(). The public accessor returns the prebuilt list, so every caller shares one
 * instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.d

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.cancelSession
import com.netflix.nfgsdk.internal.graphql.data.type.getCommand

object sparseIntArrayEquals {

    /**
     * This list must stay above actionFields, because object properties initialize in declaration
     * order and actionFields reads it.
     */
    private val actionSelections: List<CompiledSelection> = run {
        kotlin.collections.listOf(
            CompiledField.Builder("__typename", (cancelSession.diff.getMetric() as CompiledType).notNull()).build(),
            CompiledFragment.Builder("PinotAction", listOf(
                "PinotPrePostPlayExitPlayerAction",
                "PinotEntityPlaybackAction",
                "PinotEntityAddToListAction",
                "PinotApplyDeltaAction",
                "PinotPageRefreshAction",
                "PinotPageUpdateAction",
                "PinotNavigateToMyListTabAction",
                "PinotNavigateToAppStoreAction",
                "PinotNavigateToAppStoreSheetAction",
                "PinotNavigateToNetflixAppAction",
                "PinotNavigateToDisplayPageAction",
                "PinotNavigateToEpisodesPageAction",
                "PinotNavigateToDeepLinkInsideAppAction",
                "PinotNavigateToFriendsAction",
                "PinotStartGameAction",
                "PinotResumeGameAction",
                "PinotGetMobileAppAction",
                "PinotNavigateToAchievementsAction",
                "PinotEntityAddToRemindersAction",
                "PinotScrollToSectionAction",
                "PinotExitPlayerAction",
                "PinotSendToMobileDeviceAction",
                "PinotEntityShareAction",
                "PinotNavigateToGameUpdateAction",
                "PinotNavigateToGamesPageAction",
                "PinotNavigateToCollectionAction",
                "PinotMessagingNavigateToHomepageAction",
                "PinotMessagingNavigateToCollectionAction",
                "AB71816_PinotScrollToEntityAction",
                "AB74220_PinotEntityThumbRatingAction",
                "AB74220_PinotPostPlayWatchCreditsAction",
                "PinotNavigateToVerticalVideoFeedAction"
            )).selections(isValid.putMetric()).build(),
        )
    }

    /**
     * displayString has no notNull wrapper, so a response may omit it or send null for it.
     * __typename and onPress are required.
     */
    private val actionFields: List<CompiledSelection> = kotlin.collections.listOf(
        CompiledField.Builder("__typename", (cancelSession.diff.getMetric() as CompiledType).notNull()).build(),
        CompiledField.Builder("displayString", cancelSession.diff.getMetric() as CompiledType).build(),
        CompiledField.Builder("onPress", (getCommand.putMetric.set() as CompiledType).notNull()).selections(actionSelections).build(),
    )

    @JvmStatic
    public fun CompositeMetrics(): List<CompiledSelection> = actionFields
}
