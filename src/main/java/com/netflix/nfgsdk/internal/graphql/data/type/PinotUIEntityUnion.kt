/*
 * Describes the GraphQL union PinotUIEntity by recording the object types that a PinotUIEntity
 * value may be. The union is built once, when the companion initializes, and unionType() and
 * type() both return that instance. Building it calls every member getter and companion accessor
 * named in the argument list, so the first use of this class also initializes each of those types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class PinotUIEntityUnion {
    companion object {
        /**
         * UnionType takes the name followed by a vararg of ObjectType, so each argument here must
         * evaluate to an ObjectType. Entries are either properties, such as
         * LeaderboardService.type, or getter calls. Some members come from descriptors in this
         * package, like PinotDoubleWideBoxshotEntityTreatmentType.type() and
         * AB74427PinotVerticalClipSingleModuleEntityTreatmentType.type(). Adding a member means
         * appending another ObjectType expression, and removing one drops it from the union's
         * member list.
         */
        private val pinotUIEntityUnionType: UnionType = UnionType("PinotUIEntity", submitStatRecord.CompositeMetrics.getMetric(), getSendingPlayer.set.CompositeMetrics(), RunTest.objectType(), WebViewPresentation.diff.getMetric(), BlockStatusAsync.billboardType(), ZenvaDexDbRecord.bannerType(), NotificationEvent.type(), GameSdkType.putMetric.diff(), LeaderboardService.type, getPosition.getMetric.putMetric(), GameConfigurationApi.getMetric.getMetric(), getExperimentationPlayerConfig.CompositeMetrics.putMetric(), areClassesAvailable.set.CompositeMetrics(), LeaderboardOption.putMetric.putMetric(), PinotDoubleWideBoxshotEntityTreatmentType.type(), component4.CompositeMetrics.set(), CrashReportingApi.type, addAttachment.putMetric.getMetric(), getMoreLeaderboardEntries.putMetric.set(), getCheckpointDesc.getMetric.putMetric(), getPrevious.diff.diff(), PlayerAccessEventType.type, ProfileEventHandler.objectType(), getProfile.putMetric.putMetric(), onProfileUpdated.putMetric.CompositeMetrics(), resetPreferredLanguage.CompositeMetrics.diff(), getHandle.set.getMetric(), FetchDirectionCompanion.pinotSmallGameUpdateType, AchievementCount.set.set(), LeaderboardEntry.set.CompositeMetrics(), AchievementStatus.type, AchievementEntry.CompositeMetrics.putMetric(), getRank.putMetric.getMetric(), getStartCursor.CompositeMetrics.putMetric(), LeaderboardOptionCompanion.type, getHasNextPage.CompositeMetrics.getMetric(), LeaderboardInfo.diff.putMetric(), LeaderboardsApi.type, getPlayerLeaderboardEntry.CompositeMetrics.diff(), StatsApi.type, getAggregatedStat.CompositeMetrics.putMetric(), StatsException.type, StatsDatabase.type, LeaderboardPage.type, FriendshipStatusAsync.getMetric.diff(), NotificationsApi.type(), getEndCursor.CompositeMetrics.getMetric(), NetflixSdkInitializer.type(), getCheckpointName.diff.set(), getMemberPlayerId.getMetric.CompositeMetrics(), getLegacyGamerAccessToken.diff.CompositeMetrics(), getCurrent.set.CompositeMetrics(), PinotPostPlayCountdownTileEntityTreatmentType.type(), PlayerTransferInfo.type, getMembershipStatus.CompositeMetrics.set(), readCoreStats.set.diff(), getExclusiveActionSession.diff.CompositeMetrics(), endExclusiveAction.CompositeMetrics.CompositeMetrics(), isDisabled.CompositeMetrics.set(), getSequence.getMetric.set(), getCurrentTimeInMs.putMetric.getMetric(), getLoggingSource.diff.putMetric(), getLocalLogger.CompositeMetrics.set(), getPlatform.getMetric.getMetric(), PlatformErrorReporter.type, addStringToJson.set.putMetric(), AppStartType.boxshotType(), resetSequence.CompositeMetrics.diff(), error.set.set(), logHandledException.putMetric.diff(), getSchemaVersion.CompositeMetrics.set(), AppView.artworkType(), ContextType.objectType(), addContextType.putMetric.diff(), getId.set.diff(), DataAccessEvent.type, toJSONObject.set.set(), AchievementsRepo.type, ab67034PinotVerticalClipCardEntityTreatmentType.type(), skipLines.type, CpuFrequencyMetricsCollector.objectType(), CpuFrequencyMetricsCollectorInitializer1.type, AB74427PinotVerticalClipSingleModuleEntityTreatmentType.type(), accept.putMetric.diff(), NewGameStart.type(), getCheckpointType.CompositeMetrics.CompositeMetrics(), forceCrash.set.set(), diff.putMetric.putMetric(), ErrorCodesSocial.type, getScore.diff.getMetric(), ErrorCodesProfiles.type, rewind.diff.getMetric(), DeviceBatteryMetrics.CompositeMetrics.CompositeMetrics(), getLatestDiff.putMetric.CompositeMetrics(), wtf.set.getMetric(), component5.getMetric.putMetric(), readProcFile.getMetric.CompositeMetrics())

        /**
         * Returns the cached union; no new UnionType is built per call.
         */
        fun unionType(): UnionType = pinotUIEntityUnionType

        /**
         * Alias for unionType(), matching the type() accessor that the object type holders in this
         * package offer.
         */
        fun type(): UnionType = unionType()
    }
}
