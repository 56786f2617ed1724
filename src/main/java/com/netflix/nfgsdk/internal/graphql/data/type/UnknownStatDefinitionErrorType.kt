/*
 * Exposes one ObjectType for NGPStat_UnknownStatDefinitionError through a companion object named
 * getMetric. set() and type() both return that instance, which is built once on first companion
 * access.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

@Suppress("NAME_SHADOWING", "UNUSED_VARIABLE", "ClassName")
class createSessionCanceledEvent {
  companion object getMetric {
    fun set(): ObjectType = type
    private val type: ObjectType = ObjectType.Builder("NGPStat_UnknownStatDefinitionError").build()

    fun type(): ObjectType {
      return type
    }
  }
}
