/*
 * Holds a fragment result made of a required __typename and an optional value. equals compares
 * both fields, and hashCode combines them with a multiplier of 31, counting a null value as 0, so
 * equal instances always hash alike.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class CpuMetrics(
  val __typename: String,
  val value: String?
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CpuMetrics) return false
    if (__typename != other.__typename) return false
    if (value != other.value) return false
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (value?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "LocalizedStringFields(__typename=$__typename, value=$value)"
  }
}
