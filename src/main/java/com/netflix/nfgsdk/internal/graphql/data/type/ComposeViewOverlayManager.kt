package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Optional.Absent

/**
 * All fields default to Absent, which Apollo leaves out of the request; Present(null) would send
 * an explicit null.
 */
data class ComposeViewOverlayManager(
  val artworkType: Optional<reinitForVppa> = Absent,
  val format: Optional<ServerError> = Absent,
  val formats: Optional<List<ServerError?>?> = Absent,
  val dimension: Optional<values> = Absent,
  val features: Optional<NetflixAppPlatformNetflixAppPlatformImpl> = Absent,
) {
  // Reports the GraphQL input type name.
  override fun toString(): String =
    "ArtworkParams(artworkType=$artworkType, format=$format, formats=$formats, dimension=$dimension, features=$features)"
}
