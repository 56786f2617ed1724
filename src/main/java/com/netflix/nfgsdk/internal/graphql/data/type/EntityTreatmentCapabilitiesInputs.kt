/*
 * Declares eleven input classes that share one shape: each holds a single base of type
 * Optional<addEnumArrayToJson?> that defaults to Optional.Absent. Absent and Present(null) are
 * distinct values, so a caller can leave base out entirely or set it explicitly to null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

// Capabilities of the entity treatments that AlertActionType names and no other file declares.

data class PinotCapabilitiesPlayGameBillboardEntityTreatmentInput(
  val base: Optional<addEnumArrayToJson?> = Optional.Absent
)

/**
 * As a data class, two instances are equal only when their base values are equal, so Absent never
 * equals Present(null).
 */
data class PinotCapabilitiesBannerWithTrailerEntityTreatmentInput(
  val base: Optional<addEnumArrayToJson?> = Optional.Absent
)

data class PinotCapabilitiesBoxShotEntityTreatmentInput(
  val base: Optional<addEnumArrayToJson?> = Optional.Absent
)

data class PinotCapabilitiesStandardCategoricalChipEntityTreatmentInput(
  val base: Optional<addEnumArrayToJson?> = Optional.Absent
)

data class PinotCapabilitiesSuggestionEntityTreatmentInput(
  val base: Optional<addEnumArrayToJson?> = Optional.Absent
)

data class PinotCapabilitiesTallPanelEntityTreatmentInput(
  val base: Optional<addEnumArrayToJson?> = Optional.Absent
)

data class PinotCapabilitiesSpecialLaunchBillboardEntityTreatmentInput(
  val base: Optional<addEnumArrayToJson?> = Optional.Absent
)

data class PinotCapabilitiesStandardEpisodicEntityTreatmentInput(
  val base: Optional<addEnumArrayToJson?> = Optional.Absent
)

data class PinotCapabilitiesSmallGameUpdateWithAppIconEntityTreatmentInput(
  val base: Optional<addEnumArrayToJson?> = Optional.Absent
)

data class PinotCapabilitiesChannelBoxshotEntityTreatmentInput(
  val base: Optional<addEnumArrayToJson?> = Optional.Absent
)

data class Ab74215_PinotCapabilitiesEpisodicThematicEntityTreatmentInput(
  val base: Optional<addEnumArrayToJson?> = Optional.Absent
)
