/*
 * Holds one video's typename, numeric id, entity id and optional title as fragment data, with
 * equality based on these values.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

class shouldSample(
  val typename: String,
  val videoId: Int,
  val unifiedEntityId: String,
  val title: String?,
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is shouldSample) return false
    return typename == other.typename &&
        videoId == other.videoId &&
        unifiedEntityId == other.unifiedEntityId &&
        title == other.title
  }
  /**
   * Combines the same four fields that equals compares, using the 31 multiplier. A null title adds
   * 0, so objects that are equal always hash equal.
   */
  override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + videoId.hashCode()
    result = 31 * result + unifiedEntityId.hashCode()
    result = 31 * result + (title?.hashCode() ?: 0)
    return result
  }
  override fun toString() =
      "VideoSummaryData(__typename=$typename, videoId=$videoId, unifiedEntityId=$unifiedEntityId, title=$title)"
}
