/*
 * Carries optional fields for a GraphQL input object; each field defaults to Absent, so callers
 * set only the fields to send.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Optional.Absent

data class ComposeViewOverlayManager(
  val type: Optional<reinitForVppa> = Absent,
  val format: Optional<ServerError> = Absent,
  val formats: Optional<List<ServerError?>?> = Absent,
  val sizeParams: Optional<ArtworkDimension> = Absent,
  val platformParams: Optional<NetflixAppPlatformNetflixAppPlatformImpl> = Absent,
) {
  // Reports the GraphQL input type name.
  override fun toString(): String =
    "ArtworkParams(type=$type, format=$format, formats=$formats, sizeParams=$sizeParams, platformParams=$platformParams)"
}
