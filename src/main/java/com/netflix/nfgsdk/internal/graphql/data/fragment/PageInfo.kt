/*
 * Apollo fragment data for list paging: flags for whether more items lie after or before this
 * page, plus optional cursors bounding it, compared and hashed over all four fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

class PageInfo(
  val hasNextPage: Boolean,
  val hasPreviousPage: Boolean,
  val startCursor: String?,
  val endCursor: String?
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PageInfo) return false
    if (hasNextPage != other.hasNextPage) return false
    if (hasPreviousPage != other.hasPreviousPage) return false
    if (startCursor != other.startCursor) return false
    if (endCursor != other.endCursor) return false
    return true
  }

  override fun hashCode(): Int {
    // Boolean hashes are 1231 for true and 1237 for false, so true, false and two null cursors
    // give ((1231 * 31 + 1237) * 31 + 0) * 31 + 0 = 37861478.
    var result = hasNextPage.hashCode()
    result = 31 * result + hasPreviousPage.hashCode()
    result = 31 * result + (startCursor?.hashCode() ?: 0)
    result = 31 * result + (endCursor?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "PageInfo(hasNextPage=$hasNextPage, hasPreviousPage=$hasPreviousPage, startCursor=$startCursor, endCursor=$endCursor)"
  }
}
