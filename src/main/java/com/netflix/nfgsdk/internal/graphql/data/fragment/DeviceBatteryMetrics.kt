/*
 * Holds a paged connection result: a total count, an optional list of edges, and page info. Each
 * edge has a cursor and an optional node, and the page info has an optional end cursor and two
 * paging flags. Every class here overrides equals and hashCode, comparing and combining all of its
 * fields in declaration order with a multiplier of 31 and 0 for a null field, so equal values
 * always hash alike.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class DeviceBatteryMetrics(
  val totalCount: Int,
  val edges: List<Edge>?,
  val pageInfo: PageInfo
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeviceBatteryMetrics) return false
    if (totalCount != other.totalCount) return false
    // List equality goes element by element, so two results holding the same edges in a different
    // order are not equal.
    if (edges != other.edges) return false
    if (pageInfo != other.pageInfo) return false
    return true
  }

  override fun hashCode(): Int {
    // With totalCount 2, edges null and a pageInfo hash of h, the result is 31 * (31 * 2 + 0) + h
    // = 1922 + h.
    var result = totalCount.hashCode()
    result = 31 * result + (edges?.hashCode() ?: 0)
    result = 31 * result + pageInfo.hashCode()
    return result
  }

  override fun toString(): String {
    return "PinotEntityConnection(totalCount=$totalCount, edges=$edges, pageInfo=$pageInfo)"
  }

  data class Edge(
    val cursor: String,
    val node: Node?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Edge) return false
      if (cursor != other.cursor) return false
      if (node != other.node) return false
      return true
    }

    override fun hashCode(): Int {
      var result = cursor.hashCode()
      result = 31 * result + (node?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "Edge(cursor=$cursor, node=$node)"
    }

    companion object {
      const val STABLE: Int = 8
    }
  }

  data class Node(
    val __typename: String,
    val pinotUIEntity: PinotUIEntity
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Node) return false
      if (__typename != other.__typename) return false
      if (pinotUIEntity != other.pinotUIEntity) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // pinotUIEntity is required here, unlike Edge.node, so its hash needs no null case.
      result = 31 * result + pinotUIEntity.hashCode()
      return result
    }

    override fun toString(): String {
      return "Node(__typename=$__typename, pinotUIEntity=$pinotUIEntity)"
    }

    companion object {
      const val STABLE: Int = 8
    }
  }

  data class PageInfo(
    val endCursor: String?,
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PageInfo) return false
      if (endCursor != other.endCursor) return false
      if (hasNextPage != other.hasNextPage) return false
      if (hasPreviousPage != other.hasPreviousPage) return false
      return true
    }

    override fun hashCode(): Int {
      // For endCursor null, hasNextPage true and hasPreviousPage false, this gives 0, then 31 * 0
      // + 1231 = 1231, then 31 * 1231 + 1237 = 39398, using the JVM Boolean hashes of 1231 for
      // true and 1237 for false.
      var result = endCursor?.hashCode() ?: 0
      result = 31 * result + hasNextPage.hashCode()
      result = 31 * result + hasPreviousPage.hashCode()
      return result
    }

    override fun toString(): String {
      return "PageInfo(endCursor=$endCursor, hasNextPage=$hasNextPage, hasPreviousPage=$hasPreviousPage)"
    }
  }
}
