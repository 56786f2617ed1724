/*
 * Describes the GraphQL union PinotAction, whose member object types come from many other classes
 * through companion accessors, plain properties, and type() or objectType() calls. The list is
 * evaluated once, when the companion initializes, and set() returns that same instance on every
 * call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class getCommand {
    companion object putMetric {
        /**
         * The 32 members include getApplicationBuildVersion and getApplicationIsInForeground from
         * this package, so building PinotAction initializes their companions first. If any member
         * fails to initialize, this union is not created.
         */
        private val type: UnionType = UnionType("PinotAction", PinotPrePostPlayExitPlayerAction.type(),
            PinotEntityPlaybackAction.type, getDeviceOSVersion.diff.CompositeMetrics(),
            SelectProfileCommand.objectType(), PinotPageRefreshAction.type, PlayerAccessEvent.type,
            NavigateToMyListTabAction.type, AccessApi.CompositeMetrics.getMetric(),
            PinotNavigateToAppStoreSheetActionType.type(), Location.type,
            PinotNavigateToDisplayPageActionType.type(), showNetflixAccessUIIfNecessary.type,
            PinotNavigateToDeepLinkInsideAppAction.type, EventHandler.navigateToFriendsType,
            PinotStartGameAction.type(), setPreferredLanguage.type,
            getCrashReporterConfig.set.putMetric(), PinotNavigateToAchievementsAction.type,
            getApplicationBuildVersion.set.set(), PinotScrollToSectionAction.type(), PinotExitPlayerAction.type(),
            showAchievementsPanel.diff.CompositeMetrics(), getApplicationIsInForeground.putMetric.diff(),
            onNetflixUiShown.set.getMetric(), showParentalGateModal.diff.set(),
            PinotNavigateToCollectionActionType.type(), ProgressCheckpointComplete.objectType(),
            NavigateToCollectionAction.type, ScrollToEntityActionType.type(), Utilities.diff.getMetric(),
            AB74220_PinotPostPlayWatchCreditsAction.type(), onPlayerAccessChanged.objectType)

        fun set(): UnionType {
            return type
        }
    }
}
