/*
 * Wraps a list of social-evidence entries, each holding one NavigationLevel, with value equality.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.NavigationLevel

class SocialEvidenceFields(
  val socialEvidence: List<SocialEvidence>
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is SocialEvidenceFields) {
      return false
    }

    // List equality compares element by element in order, so the same entries in a different order
    // make two instances unequal.
    if (socialEvidence != other.socialEvidence) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    // The hash comes from the list's own hash, which folds in each element's hash in order,
    // matching the equality above.
    var result = socialEvidence.hashCode()
    return result
  }

  override fun toString(): String {
    return "SocialEvidenceFields(socialEvidence=${socialEvidence})"
  }

  class SocialEvidence(
    val type: NavigationLevel
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is SocialEvidence) {
        return false
      }

      if (type != other.type) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var result = type.hashCode()
      return result
    }

    override fun toString(): String {
      return "SocialEvidence(type=${type})"
    }
  }
}
