package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Both fields are nullable, so a response lacking either key still parses.
 */
data class skipSpaces(
  val unifiedEntity: UnifiedEntity?,
  val contextualArtwork: ContextualArtwork?,
) : Fragment.Data {
  // Reported under the fragment's GraphQL name
  override fun toString(): String =
    "PinotBoxShotEntityTreatment(unifiedEntity=" + unifiedEntity + ", contextualArtwork=" + contextualArtwork + ")"

  /**
   * A required __typename makes parsing fail when it is absent.
   */
  data class UnifiedEntity(
    val __typename: String,
    // Fragment data read from the same object
    val movieOrShowEntity: ProcFileReader,
  )

  data class ContextualArtwork(
    val verticalArtwork: VerticalArtwork?,
  )

  data class VerticalArtwork(
    val __typename: String,
    // Fragment data read from the same object
    val basicImage: CompositeMetricsCollector,
  )
}
