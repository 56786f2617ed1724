package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class getCommand {
    companion object putMetric {
        /**
         * Members keep the order of the arguments given here. Each argument reads another
         * companion's descriptor, so building this union initializes every listed class.
         * getApplicationBuildVersion and getApplicationIsInForeground supply the
         * PinotEntityAddToRemindersAction and PinotEntityShareAction types, and both of those
         * implement the same three interfaces.
         */
        private val type: UnionType = UnionType("PinotAction", getLegacyGamerProfileId.CompositeMetrics.set(),
            getShouldScrubData.putMetric.getMetric(), getDeviceOSVersion.diff.CompositeMetrics(),
            SelectProfileCommand.objectType(), fromValue.set.diff(), PlayerAccessEvent.type,
            unregisterEventHandler.getMetric.CompositeMetrics(), AccessApi.CompositeMetrics.getMetric(),
            registerEventHandler.diff.getMetric(), Location.type,
            hideNetflixAccessButton.getMetric.getMetric(), showNetflixAccessUIIfNecessary.type,
            getPlayerTransferInfo.set.set(), EventHandler.navigateToFriendsType,
            getHasPreviousPage.putMetric.diff(), setPreferredLanguage.type,
            getCrashReporterConfig.set.putMetric(), getPlayerAuthorizationCode.getMetric.diff(),
            getApplicationBuildVersion.set.set(), getProfiles.set.diff(), component8.CompositeMetrics.set(),
            showAchievementsPanel.type, getApplicationIsInForeground.putMetric.diff(),
            onNetflixUiShown.set.getMetric(), showParentalGateModal.type,
            presentUpgradeMembership.putMetric.CompositeMetrics(), ProgressCheckpointComplete.objectType(),
            InGameEvent.set.diff(), createMetrics.CompositeMetrics.diff(), Utilities.diff.getMetric(),
            getReader.getMetric.CompositeMetrics(), onPlayerAccessChanged.CompositeMetrics.getMetric())

        /**
         * Returns the single union instance built above.
         */
        fun set(): UnionType {
            return type
        }
    }
}
