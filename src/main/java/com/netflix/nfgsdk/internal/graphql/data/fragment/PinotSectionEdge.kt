/*
 * Represents one edge that holds an id, a cursor and an optional node, where Node pairs a
 * __typename with optional PinotSectionData. Equality and hashing in both classes cover every
 * field, with nulls hashing as 0, so two edges match only when their ids, cursors and nested
 * section data all match.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

class PinotSectionEdge(
  val id: String,
  val cursor: String,
  val node: Node?
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotSectionEdge) return false
    if (id != other.id) return false
    if (cursor != other.cursor) return false
    if (node != other.node) return false
    return true
  }

  override fun hashCode(): Int {
    var __result = id.hashCode()
    __result = 31 * __result + cursor.hashCode()
    __result = 31 * __result + (node?.hashCode() ?: 0)
    return __result
  }

  override fun toString(): String {
    return "PinotSectionEdge(id=$id, cursor=$cursor, node=$node)"
  }

  /**
   * A null pinotSectionData equals only another null and adds 0 to the hash, so a node with just a
   * __typename still compares and hashes consistently.
   */
  class Node(
    val __typename: String,
    val pinotSectionData: PinotSectionData?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Node) return false
      if (__typename != other.__typename) return false
      if (pinotSectionData != other.pinotSectionData) return false
      return true
    }

    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + (pinotSectionData?.hashCode() ?: 0)
      return __result
    }

    override fun toString(): String {
      return "Node(__typename=$__typename, pinotSectionData=$pinotSectionData)"
    }

    companion object {
      const val VERSION: Int = 8
    }
  }
}
