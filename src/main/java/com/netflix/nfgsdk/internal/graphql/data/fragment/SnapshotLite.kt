/*
 * Holds an id and a createTimestamp of any type, with value equality over both.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

class SnapshotLite(
  val id: String,
  val createTimestamp: Any
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is SnapshotLite) {
      return false
    }

    if (id != other.id) {
      return false
    }

    // createTimestamp is typed Any, so this comparison and its hash rely on that object's own
    // equals and hashCode.
    if (createTimestamp != other.createTimestamp) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + createTimestamp.hashCode()
    return result
  }

  override fun toString(): String {
    return "SnapshotLite(id=${id}, createTimestamp=${createTimestamp})"
  }
}
