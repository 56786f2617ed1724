/*
 * Builds the Apollo ObjectType PinotSectionEdge declaring one interface, taken from Node, and
 * returns that single instance from both accessors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object PinotSectionEdgeType {
  private val type: ObjectType = ObjectType.Builder("PinotSectionEdge").interfaces(
    listOf(
      Node.getMetric.set()
    )
  ).build()

  fun type(): ObjectType = type

  object Accessors {
    fun type(): ObjectType = PinotSectionEdgeType.type()
  }
}
