package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * PinotCapabilitiesBySectionTreatmentInput: the capabilities of each section treatment, one field a treatment.
 * Every field defaults to Optional.Absent, so only the treatments a caller sets are sent.
 */
data class TransferType(
  val ab67034_pinotVerticalClipFan: Optional<ProcFileReader?> = Optional.Absent,
  val ab67034_pinotVerticalClipGrid: Optional<VerticalClipGridSectionTreatmentInput?> = Optional.Absent,
  val ab67034_pinotVerticalClipTall: Optional<Ab67034_PinotCapabilitiesVerticalClipTallSectionTreatmentInput?> = Optional.Absent,
  val ab70657_pinotSpotlight: Optional<CompositeMetrics?> = Optional.Absent,
  val ab71816_pinotAudioAndSubtitlesTab: Optional<AB71816_PinotCapabilitiesAudioAndSubtitlesTabSectionTreatmentInput?> = Optional.Absent,
  val ab71816_pinotDetailsTab: Optional<DetailsTabSectionTreatmentInput?> = Optional.Absent,
  val ab71816_pinotEntityNavigation: Optional<SectionTreatmentInput?> = Optional.Absent,
  val ab71816_pinotStandardTab: Optional<setIsValid?> = Optional.Absent,
  val ab74214_pinotEpisodicRollingRelease: Optional<build?> = Optional.Absent,
  val ab74215_pinotEpisodicThematic: Optional<SystemMetricsLogger?> = Optional.Absent,
  val ab74220_pinotButton: Optional<SystemMetrics?> = Optional.Absent,
  val ab74427_pinotVerticalClipGridWithModule: Optional<ProcFileReaderParseException?> = Optional.Absent,
  val ab74427_pinotVerticalClipSingleModule: Optional<SingleModuleSectionTreatmentInput?> = Optional.Absent,
  val CREX_pinotOptIn: Optional<cancelExclusiveAction?> = Optional.Absent,
  val irmaCreatorHome: Optional<IrmaCapabilitiesCreatorHomeSectionTreatmentInput?> = Optional.Absent,
  val pinotAccessibilityEmpty: Optional<PlayerIdentity?> = Optional.Absent,
  val pinotCharacter: Optional<PinotCapabilitiesCharacterSectionTreatmentInput?> = Optional.Absent,
  val pinotContinueWatching: Optional<PinotCapabilitiesContinueWatchingSectionTreatmentInput?> = Optional.Absent,
  val pinotCreatorHome: Optional<onAddContext?> = Optional.Absent,
  val pinotEclipseExtraSmall: Optional<onDiscreteEvent?> = Optional.Absent,
  val pinotEclipseLarge: Optional<ExtCLUtils?> = Optional.Absent,
  val pinotEclipseMediumGames: Optional<PinotCapabilitiesEclipseMediumGamesSectionTreatmentInput?> = Optional.Absent,
  val pinotEclipseMedium: Optional<PinotCapabilitiesEclipseMediumSectionTreatmentInput?> = Optional.Absent,
  val pinotEclipseSmall: Optional<PinotCapabilitiesEclipseSmallSectionTreatmentInput?> = Optional.Absent,
  val pinotEmpty: Optional<getAppViews?> = Optional.Absent,
  val pinotExtraSmall: Optional<addObjectToJson?> = Optional.Absent,
  val pinotKidsFavorites: Optional<size?> = Optional.Absent,
  val pinotMultiColumnWithChevron: Optional<PinotCapabilitiesMultiColumnWithChevronSectionTreatmentInput?> = Optional.Absent,
  val pinotMultiHeadline: Optional<SessionListener?> = Optional.Absent,
  val pinotPostPlayPreview: Optional<ServerElementPageDataPageData?> = Optional.Absent,
  val pinotReminderHoverSoon: Optional<PinotCapabilitiesReminderHoverSoonSectionTreatmentInput?> = Optional.Absent,
  val pinotSmall: Optional<PinotCapabilitiesSmallSectionTreatmentInput?> = Optional.Absent,
  val pinotStandardChannel: Optional<PinotCapabilitiesStandardChannelSectionTreatmentInput?> = Optional.Absent,
  val pinotStandardContinueEngaging: Optional<PinotCapabilitiesStandardContinueEngagingSectionTreatmentInput?> = Optional.Absent,
  val pinotStandard: Optional<NetflixResultCompanion?> = Optional.Absent,
  val pinotSuggestions: Optional<ClLogger?> = Optional.Absent,
  val pinotVerticallyOrderedMultiRow: Optional<ErrorCodesLeaderboards?> = Optional.Absent,
  val pinotEpisodicPodcast: Optional<PinotEpisodicPodcastSectionTreatmentInput?> = Optional.Absent,
  val pinotMessagingFooter: Optional<Custom?> = Optional.Absent,
  val pinotMessagingHeader: Optional<PinotMessagingCapabilitiesHeaderSectionTreatmentInput?> = Optional.Absent
)
