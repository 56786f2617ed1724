/*
 * Wraps a single required id as an immutable value; equality compares only id and the hash is
 * id.hashCode(), so two instances with the same id act alike as map keys.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

class PinotBillboardSectionTreatment(
  val id: String
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotBillboardSectionTreatment) return false
    if (id != other.id) return false
    return true
  }

  override fun hashCode(): Int {
    var __result = id.hashCode()
    return __result
  }

  override fun toString(): String {
    return "PinotBillboardSectionTreatment(id=$id)"
  }
}
