package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input for Pinot feature's standard section treatments
 *
 * @param canHandleBackgroundKinds client's capability to handle background kinds
 */
data class NetflixResultCompanion(
  val base: Optional<NetflixGames?> = Optional.Absent,
  val canHandleBackgroundKinds: Optional<List<AchievementMetadata>?> = Optional.Absent,
) {
  // Printed under the schema input name, not the class name
  override fun toString(): String =
    "PinotCapabilitiesStandardSectionTreatmentInput(base=$base, canHandleBackgroundKinds=$canHandleBackgroundKinds)"
}
