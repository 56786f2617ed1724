/*
 * Bundles eight optional input fields, each defaulting to Optional.Absent, into one value with
 * structural equality, a hash that agrees with that equality, and a text form listing every field.
 * equals and hashCode both walk the fields in declared order. A field added to the constructor
 * must be added to both, or two equal objects could hash differently.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Optional.Absent leaves a field out entirely, while Optional.Present(null) carries an explicit
 * null, so the two compare unequal here.
 */
class ParentalGateResult(
  val pinotCarousel: Optional<BridgeMessageDirection?> = Optional.Absent,
  val pinotGallery: Optional<PinotCapabilitiesGallerySectionInput?> = Optional.Absent,
  val pinotList: Optional<PinotCapabilitiesListSectionInput?> = Optional.Absent,
  val pinotSingleItem: Optional<PinotCapabilitiesSingleItemSectionInput?> = Optional.Absent,
  val pinotZeroItems: Optional<ErrorCodesBlobStore?> = Optional.Absent,
  val pinotNestedCarousel: Optional<PinotCapabilitiesNestedCarouselSectionInput?> = Optional.Absent,
  val ab71816_pinotContainer: Optional<AB71816_PinotCapabilitiesContainerSectionInput?> = Optional.Absent,
  val ab74220_pinotHawkinsFlexLayout: Optional<checkNotNull?> = Optional.Absent
) {
  /**
   * The identity check skips the field walk when both references are the same instance, and the
   * walk returns false at the first field that differs.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ParentalGateResult) return false
    if (pinotCarousel != other.pinotCarousel) return false
    if (pinotGallery != other.pinotGallery) return false
    if (pinotList != other.pinotList) return false
    if (pinotSingleItem != other.pinotSingleItem) return false
    if (pinotZeroItems != other.pinotZeroItems) return false
    if (pinotNestedCarousel != other.pinotNestedCarousel) return false
    if (ab71816_pinotContainer != other.ab71816_pinotContainer) return false
    if (ab74220_pinotHawkinsFlexLayout != other.ab74220_pinotHawkinsFlexLayout) return false
    return true
  }

  /**
   * With eight fields the result is h1*31^7 + h2*31^6 + ... + h8, taken modulo Int overflow.
   */
  override fun hashCode(): Int {
    var result = pinotCarousel.hashCode()
    result = 31 * result + pinotGallery.hashCode()
    result = 31 * result + pinotList.hashCode()
    result = 31 * result + pinotSingleItem.hashCode()
    result = 31 * result + pinotZeroItems.hashCode()
    result = 31 * result + pinotNestedCarousel.hashCode()
    result = 31 * result + ab71816_pinotContainer.hashCode()
    result = 31 * result + ab74220_pinotHawkinsFlexLayout.hashCode()
    return result
  }

  override fun toString(): String =
      "PinotCapabilitiesBySectionInput(pinotCarousel=$pinotCarousel, pinotGallery=$pinotGallery, pinotList=$pinotList, pinotSingleItem=$pinotSingleItem, pinotZeroItems=$pinotZeroItems, pinotNestedCarousel=$pinotNestedCarousel, ab71816_pinotContainer=$ab71816_pinotContainer, ab74220_pinotHawkinsFlexLayout=$ab74220_pinotHawkinsFlexLayout)"
}
