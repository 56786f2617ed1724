/*
 * A single-field input; base stays Optional.Absent, and is omitted, unless the caller sets it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class AB71816_PinotCapabilitiesAudioAndSubtitlesTabSectionTreatmentInput(
  val base: Optional<NetflixGames?> = Optional.Absent
)
