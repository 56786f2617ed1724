/*
 * Apollo fragment data holding only an id; equality and hashing both delegate to that id string,
 * so equal ids mean equal treatments.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

class PinotStandardSectionTreatment(
  val id: String
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotStandardSectionTreatment) return false
    if (id != other.id) return false

    return true
  }

  override fun hashCode(): Int {
    return id.hashCode()
  }

  override fun toString(): String {
    return "PinotStandardSectionTreatment(id=$id)"
  }
}
