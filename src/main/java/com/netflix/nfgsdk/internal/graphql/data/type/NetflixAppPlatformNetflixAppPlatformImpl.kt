package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Optional.Absent

/**
 * The platformParams input of ComposeViewOverlayManager (ArtworkParams). ImageRequestFactory fills it by position:
 * the fourth field is the artwork kind (Request), the eighth and the fourteenth are flags. The schema names of the
 * fields are not known to this build, so they are named by position. Every field defaults to Absent.
 */
data class NetflixAppPlatformNetflixAppPlatformImpl(
  val field1: Optional<Any?> = Absent,
  val field2: Optional<Any?> = Absent,
  val field3: Optional<Any?> = Absent,
  val field4: Optional<Request?> = Absent,
  val field5: Optional<Any?> = Absent,
  val field6: Optional<Any?> = Absent,
  val field7: Optional<Any?> = Absent,
  val field8: Optional<Boolean?> = Absent,
  val field9: Optional<Any?> = Absent,
  val field10: Optional<Any?> = Absent,
  val field11: Optional<Any?> = Absent,
  val field12: Optional<Any?> = Absent,
  val field13: Optional<Any?> = Absent,
  val field14: Optional<Boolean?> = Absent,
)
