package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 * Descriptor for the GraphQL union "PinotUIEntity". It holds no per-instance state; everything
 * lives in the companion.
 */
class PinotUIEntityUnion {
    companion object {
        /**
         * Built once, when the companion is first touched. Every accessor in the member list runs
         * then, so those types are initialized as a side effect. Four entries are type() calls on
         * object descriptors in this package; the rest come from accessors of other classes. The
         * list is the union's set of possible member types, so adding or dropping an entry changes
         * which types this union covers.
         */
        private val pinotUIEntityUnionType: UnionType = UnionType("PinotUIEntity", submitStatRecord.CompositeMetrics.getMetric(), getSendingPlayer.set.CompositeMetrics(), RunTest.diff.getMetric(), WebViewPresentation.diff.getMetric(), BlockStatusAsync.set.set(), ZenvaDexDbRecord.set.putMetric(), NotificationEvent.putMetric.set(), GameSdkType.putMetric.diff(), LeaderboardService.set.diff(), getPosition.getMetric.putMetric(), GameConfigurationApi.getMetric.getMetric(), getExperimentationPlayerConfig.CompositeMetrics.putMetric(), areClassesAvailable.set.CompositeMetrics(), LeaderboardOption.putMetric.putMetric(), PinotDoubleWideBoxshotEntityTreatmentType.type(), component4.CompositeMetrics.set(), CrashReportingApi.diff.CompositeMetrics(), addAttachment.putMetric.getMetric(), getMoreLeaderboardEntries.putMetric.set(), getCheckpointDesc.getMetric.putMetric(), getPrevious.diff.diff(), PlayerAccessEventType.CompositeMetrics.CompositeMetrics(), ProfileEventHandler.putMetric.CompositeMetrics(), getProfile.putMetric.putMetric(), onProfileUpdated.putMetric.CompositeMetrics(), resetPreferredLanguage.CompositeMetrics.diff(), getHandle.set.getMetric(), FetchDirectionCompanion.getMetric.CompositeMetrics(), AchievementCount.set.set(), LeaderboardEntry.set.CompositeMetrics(), AchievementStatus.putMetric.getMetric(), AchievementEntry.CompositeMetrics.putMetric(), getRank.putMetric.getMetric(), getStartCursor.CompositeMetrics.putMetric(), LeaderboardOptionCompanion.diff.CompositeMetrics(), getHasNextPage.CompositeMetrics.getMetric(), LeaderboardInfo.diff.putMetric(), LeaderboardsApi.getMetric.diff(), getPlayerLeaderboardEntry.CompositeMetrics.diff(), StatsApi.putMetric.putMetric(), getAggregatedStat.CompositeMetrics.putMetric(), StatsException.CompositeMetrics.getMetric(), StatsDatabase.CompositeMetrics.CompositeMetrics(), LeaderboardPage.diff.putMetric(), FriendshipStatusAsync.getMetric.diff(), NotificationsApi.getMetric.diff(), getEndCursor.CompositeMetrics.getMetric(), NetflixSdkInitializer.getMetric.set(), getCheckpointName.diff.set(), getMemberPlayerId.getMetric.CompositeMetrics(), getLegacyGamerAccessToken.diff.CompositeMetrics(), getCurrent.set.CompositeMetrics(), PinotPostPlayCountdownTileEntityTreatmentType.type(), PlayerTransferInfo.diff.set(), getMembershipStatus.CompositeMetrics.set(), readCoreStats.set.diff(), getExclusiveActionSession.diff.CompositeMetrics(), endExclusiveAction.CompositeMetrics.CompositeMetrics(), isDisabled.CompositeMetrics.set(), getSequence.getMetric.set(), getCurrentTimeInMs.putMetric.getMetric(), getLoggingSource.diff.putMetric(), getLocalLogger.CompositeMetrics.set(), getPlatform.getMetric.getMetric(), PlatformErrorReporter.putMetric.CompositeMetrics(), addStringToJson.set.putMetric(), AppStartType.set.set(), resetSequence.CompositeMetrics.diff(), error.set.set(), logHandledException.putMetric.diff(), getSchemaVersion.CompositeMetrics.set(), AppView.diff.getMetric(), ContextType.putMetric.diff(), addContextType.putMetric.diff(), getId.set.diff(), DataAccessEvent.diff.set(), toJSONObject.set.set(), AchievementsRepo.putMetric.putMetric(), ab67034PinotVerticalClipCardEntityTreatmentType.type(), skipLines.set.diff(), CpuFrequencyMetricsCollector.getMetric.getMetric(), CpuFrequencyMetricsCollectorInitializer1.getMetric.putMetric(), AB74427PinotVerticalClipSingleModuleEntityTreatmentType.type(), accept.putMetric.diff(), NewGameStart.getMetric.CompositeMetrics(), getCheckpointType.CompositeMetrics.CompositeMetrics(), forceCrash.set.set(), diff.putMetric.putMetric(), ErrorCodesSocial.getMetric.diff(), getScore.diff.getMetric(), ErrorCodesProfiles.CompositeMetrics.getMetric(), rewind.diff.getMetric(), DeviceBatteryMetrics.CompositeMetrics.CompositeMetrics(), getLatestDiff.putMetric.CompositeMetrics(), wtf.set.getMetric(), component5.getMetric.putMetric(), readProcFile.getMetric.CompositeMetrics())

        /**
         * Returns the single shared instance. Every caller sees the same object, and it is never
         * rebuilt.
         */
        fun unionType(): UnionType = pinotUIEntityUnionType

        /**
         * Alias for unionType(). Other descriptors reference types through this name, as the
         * member list above does.
         */
        fun type(): UnionType = unionType()
    }
}
