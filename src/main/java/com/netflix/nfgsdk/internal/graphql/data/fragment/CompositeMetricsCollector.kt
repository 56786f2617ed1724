/*
 * Holds an optional key and url as a GraphQL fragment result, with field-by-field equality, a hash
 * that counts each null as 0 and combines with 31, and a text form printed under a fixed label.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class CompositeMetricsCollector(
  val key:String?,
  val url:String?
  ):Fragment.Data {
  override fun equals(other:Any?): Boolean {
    if(this === other) {
      return true
    }
    if(other !is CompositeMetricsCollector) {
      return false
    }
    if(this.key != other.key) {
      return false
    }
    if(this.url != other.url) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result =  key?.hashCode() ?: 0
    result = 31*result + (url?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    val compositeName = "BasicImage"
    return "$compositeName(key=$key, url=$url)"
  }
}
