/*
 * Holds one object-type descriptor with no interfaces, and getMetric() returns that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ParseError {
  companion object set {
    fun getMetric(): ObjectType = type
    val type: ObjectType = ObjectType.Builder("AlertDialog").build()
  }
}
