/*
 * Holds seven optional page settings (a section capability object, two counts and four flags) as a
 * value object; equals, hashCode and toString each cover all seven fields in declaration order, so
 * adding a field means updating all three.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class onEndSession(
  val capabilitiesBySection: Optional<ParentalGateResult?> = Optional.Absent,
  val maxTotalSections: Optional<Int?> = Optional.Absent,
  val viewportWidthInBoxshots: Optional<Int?> = Optional.Absent,
  val canSupportForcedRefresh: Optional<Boolean?> = Optional.Absent,
  val canHandlePlayingCloudGames: Optional<Boolean?> = Optional.Absent,
  val canHandlePlayingLiveOnChannelEvents: Optional<Boolean?> = Optional.Absent,
  val canHandleLiveOnChannelEventState: Optional<Boolean?> = Optional.Absent
) {
  /**
   * Fields compare as Optionals: Present(null) and Absent differ, and Present(0) for
   * maxTotalSections differs from both.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is onEndSession) return false
    if (capabilitiesBySection != other.capabilitiesBySection) return false
    if (maxTotalSections != other.maxTotalSections) return false
    if (viewportWidthInBoxshots != other.viewportWidthInBoxshots) return false
    if (canSupportForcedRefresh != other.canSupportForcedRefresh) return false
    if (canHandlePlayingCloudGames != other.canHandlePlayingCloudGames) return false
    if (canHandlePlayingLiveOnChannelEvents != other.canHandlePlayingLiveOnChannelEvents) return false
    if (canHandleLiveOnChannelEventState != other.canHandleLiveOnChannelEventState) return false
    return true
  }

  override fun hashCode(): Int {
    // Folds with 31 per field; with seven fields the first field's hash is scaled by 31^6 =
    // 887503681, and the Int arithmetic wraps on overflow.
    var result = capabilitiesBySection.hashCode()
    result = 31 * result + maxTotalSections.hashCode()
    result = 31 * result + viewportWidthInBoxshots.hashCode()
    result = 31 * result + canSupportForcedRefresh.hashCode()
    result = 31 * result + canHandlePlayingCloudGames.hashCode()
    result = 31 * result + canHandlePlayingLiveOnChannelEvents.hashCode()
    result = 31 * result + canHandleLiveOnChannelEventState.hashCode()
    return result
  }

  /**
   * The printed label differs from the class name.
   */
  override fun toString(): String =
      "PinotCapabilitiesPageBaseInput(capabilitiesBySection=$capabilitiesBySection, maxTotalSections=$maxTotalSections, viewportWidthInBoxshots=$viewportWidthInBoxshots, canSupportForcedRefresh=$canSupportForcedRefresh, canHandlePlayingCloudGames=$canHandlePlayingCloudGames, canHandlePlayingLiveOnChannelEvents=$canHandlePlayingLiveOnChannelEvents, canHandleLiveOnChannelEventState=$canHandleLiveOnChannelEventState)"
}
