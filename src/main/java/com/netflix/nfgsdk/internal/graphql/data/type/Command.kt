/*
 * Holds one shared Apollo object-type descriptor with no interfaces; set() and objectType() both
 * return that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Command {
  companion object CompositeMetrics {
      fun set(): ObjectType = objectValue
      private val objectValue: ObjectType = ObjectType.Builder("PinotAddToListButton").build()

    fun objectType(): ObjectType = objectValue
  }
}
