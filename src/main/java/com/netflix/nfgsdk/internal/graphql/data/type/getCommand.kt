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
            SelectProfileCommand.diff.getMetric(), fromValue.set.diff(), PlayerAccessEvent.set.getMetric(),
            unregisterEventHandler.getMetric.CompositeMetrics(), AccessApi.CompositeMetrics.getMetric(),
            registerEventHandler.diff.getMetric(), Location.CompositeMetrics.diff(),
            hideNetflixAccessButton.getMetric.getMetric(), showNetflixAccessUIIfNecessary.set.set(),
            getPlayerTransferInfo.set.set(), EventHandler.diff.CompositeMetrics(),
            getHasPreviousPage.putMetric.diff(), setPreferredLanguage.putMetric.diff(),
            getCrashReporterConfig.set.putMetric(), getPlayerAuthorizationCode.getMetric.diff(),
            getApplicationBuildVersion.set.set(), getProfiles.set.diff(), component8.CompositeMetrics.set(),
            showAchievementsPanel.diff.CompositeMetrics(), getApplicationIsInForeground.putMetric.diff(),
            onNetflixUiShown.set.getMetric(), showParentalGateModal.diff.set(),
            presentUpgradeMembership.putMetric.CompositeMetrics(), ProgressCheckpointComplete.set.set(),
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
