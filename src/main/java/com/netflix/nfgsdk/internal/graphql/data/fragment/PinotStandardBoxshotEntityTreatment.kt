/*
 * Apollo fragment data for a boxshot entity treatment, nesting an optional entity part and an
 * optional artwork part. The entity part pairs a type name with a ProcFileReader value, and the
 * artwork part wraps an optional VerticalArtwork that pairs a type name with a
 * CompositeMetricsCollector value. Equality and hashing recurse down this tree, so two treatments
 * match only when every level matches, and a missing part at any level compares as null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

class PinotStandardBoxshotEntityTreatment(
  val unifiedEntity: UnifiedEntity?,
  val contextualArtwork: ContextualArtwork?
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotStandardBoxshotEntityTreatment) return false
    if (unifiedEntity != other.unifiedEntity) return false
    if (contextualArtwork != other.contextualArtwork) return false
    return true
  }

  override fun hashCode(): Int {
    // A null unifiedEntity starts the hash at 0 rather than failing, so a treatment with both
    // parts null hashes to 0.
    var result = unifiedEntity?.hashCode() ?: 0
    result = 31 * result + (contextualArtwork?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "PinotStandardBoxshotEntityTreatment(unifiedEntity=$unifiedEntity, contextualArtwork=$contextualArtwork)"
  }

  class UnifiedEntity(
    val typename: String,
    val movieOrShowEntity: ProcFileReader
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UnifiedEntity) return false
      if (typename != other.typename) return false
      // The non-null movieOrShowEntity is compared through its own equals, so this check goes only
      // as deep as that type's equality does.
      if (movieOrShowEntity != other.movieOrShowEntity) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + movieOrShowEntity.hashCode()
      return result
    }

    override fun toString(): String {
      return "UnifiedEntity(__typename=$typename, movieOrShowEntity=$movieOrShowEntity)"
    }
  }

  class ContextualArtwork(
    val verticalArtwork: VerticalArtwork?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ContextualArtwork) return false
      if (verticalArtwork != other.verticalArtwork) return false

      return true
    }

    override fun hashCode(): Int {
      // Yields 0 when no vertical artwork is present, which collides with any artwork whose own
      // hash happens to be 0.
      return verticalArtwork?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "ContextualArtwork(verticalArtwork=$verticalArtwork)"
    }
  }

  class VerticalArtwork(
    val typename: String,
    val basicImage: CompositeMetricsCollector
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is VerticalArtwork) return false
      if (typename != other.typename) return false
      // basicImage is non-null and compared through its own equals, so a VerticalArtwork matches
      // only when both its type name and image value match.
      if (basicImage != other.basicImage) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + basicImage.hashCode()
      return result
    }

    override fun toString(): String {
      return "VerticalArtwork(__typename=$typename, basicImage=$basicImage)"
    }
  }
}
