/*
 * Holds one section's data: a required __typename, id and sectionId, then an optional version,
 * logging data, display text, section treatment and five optional section variant values. The
 * nested LoggingData and SectionTreatment classes carry their own equality and hashing, which the
 * outer equals and hashCode reach by comparing fields. Every field takes part in equals, hashCode
 * and toString, so a field added to the constructor must be added to all three to keep equal
 * objects hashing alike.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

class PinotSectionData(
  val __typename: String,
  val id: String,
  val sectionId: String,
  val version: String?,
  val loggingData: LoggingData?,
  val displayString: String?,
  val sectionTreatment: SectionTreatment?,
  val pinotZeroItemsSection: send?,
  val pinotSingleItemSection: ServerError?,
  val pinotCarouselSection: ProcFileReaderParseException?,
  val pinotGallerySection: PinotGallerySection?,
  val pinotListSection: PinotListSection?
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotSectionData) return false
    // The required fields are checked first, and all twelve fields must match for two sections to
    // be equal.
    if (__typename != other.__typename) return false
    if (id != other.id) return false
    if (sectionId != other.sectionId) return false
    if (version != other.version) return false
    if (loggingData != other.loggingData) return false
    if (displayString != other.displayString) return false
    if (sectionTreatment != other.sectionTreatment) return false
    // The five variant fields compare through their own equals, so their classes decide what
    // counts as a match.
    if (pinotZeroItemsSection != other.pinotZeroItemsSection) return false
    if (pinotSingleItemSection != other.pinotSingleItemSection) return false
    if (pinotCarouselSection != other.pinotCarouselSection) return false
    if (pinotGallerySection != other.pinotGallerySection) return false
    if (pinotListSection != other.pinotListSection) return false
    return true
  }

  override fun hashCode(): Int {
    // Fields fold in constructor order as 31 * running + hash, with a null field adding 0, so the
    // result depends on the order of the fields as well as their values.
    var __result = __typename.hashCode()
    __result = 31 * __result + id.hashCode()
    __result = 31 * __result + sectionId.hashCode()
    __result = 31 * __result + (version?.hashCode() ?: 0)
    __result = 31 * __result + (loggingData?.hashCode() ?: 0)
    __result = 31 * __result + (displayString?.hashCode() ?: 0)
    __result = 31 * __result + (sectionTreatment?.hashCode() ?: 0)
    __result = 31 * __result + (pinotZeroItemsSection?.hashCode() ?: 0)
    __result = 31 * __result + (pinotSingleItemSection?.hashCode() ?: 0)
    __result = 31 * __result + (pinotCarouselSection?.hashCode() ?: 0)
    __result = 31 * __result + (pinotGallerySection?.hashCode() ?: 0)
    __result = 31 * __result + (pinotListSection?.hashCode() ?: 0)
    return __result
  }

  override fun toString(): String {
    return "PinotSectionData(__typename=$__typename, id=$id, sectionId=$sectionId, version=$version, " +
        "loggingData=$loggingData, displayString=$displayString, sectionTreatment=$sectionTreatment, " +
        "pinotZeroItemsSection=$pinotZeroItemsSection, pinotSingleItemSection=$pinotSingleItemSection, " +
        "pinotCarouselSection=$pinotCarouselSection, pinotGallerySection=$pinotGallerySection, " +
        "pinotListSection=$pinotListSection)"
  }

  /**
   * Holds two optional values, trackId and feature; equality needs both to match, and null equals
   * only null.
   */
  class LoggingData(
    val trackId: Int?,
    val feature: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LoggingData) return false
      if (trackId != other.trackId) return false
      if (feature != other.feature) return false
      return true
    }

    override fun hashCode(): Int {
      // An Int is its own hash, so trackId seeds the result directly and null seeds 0; for trackId
      // 2 and a null feature the hash is 2 * 31 + 0 = 62.
      var __result = trackId ?: 0
      __result = 31 * __result + (feature?.hashCode() ?: 0)
      return __result
    }

    override fun toString(): String {
      return "LoggingData(trackId=$trackId, feature=$feature)"
    }
  }

  /**
   * Holds a __typename plus three optional treatment fragments; equality and hashing cover all
   * four fields, and null fields hash as 0.
   */
  class SectionTreatment(
    val __typename: String,
    val pinotStandardSectionTreatment: PinotStandardSectionTreatment?,
    val pinotMultiHeadlineSectionTreatment: PinotMultiHeadlineSectionTreatment?,
    val pinotBillboardSectionTreatment: PinotBillboardSectionTreatment?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SectionTreatment) return false
      if (__typename != other.__typename) return false
      if (pinotStandardSectionTreatment != other.pinotStandardSectionTreatment) return false
      if (pinotMultiHeadlineSectionTreatment != other.pinotMultiHeadlineSectionTreatment) return false
      if (pinotBillboardSectionTreatment != other.pinotBillboardSectionTreatment) return false
      return true
    }

    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + (pinotStandardSectionTreatment?.hashCode() ?: 0)
      __result = 31 * __result + (pinotMultiHeadlineSectionTreatment?.hashCode() ?: 0)
      __result = 31 * __result + (pinotBillboardSectionTreatment?.hashCode() ?: 0)
      return __result
    }

    override fun toString(): String {
      return "SectionTreatment(__typename=$__typename, " +
          "pinotStandardSectionTreatment=$pinotStandardSectionTreatment, " +
          "pinotMultiHeadlineSectionTreatment=$pinotMultiHeadlineSectionTreatment, " +
          "pinotBillboardSectionTreatment=$pinotBillboardSectionTreatment)"
    }

    companion object {
      const val VERSION: Int = 8
    }
  }
}
