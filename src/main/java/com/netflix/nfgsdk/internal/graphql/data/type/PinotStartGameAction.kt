/*
 * Describes the GraphQL object type PinotStartGameAction as an ObjectType, built when the
 * companion initialises and returned by type() and reference.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotStartGameAction(
) {
  class Reference(
  ) {
    fun type(): ObjectType = PinotStartGameAction.type()}

  companion object {
    val reference: Reference = Reference()

    /**
     * Declares two interface types, in the order listed.
     */
    private val type: ObjectType = ObjectType.Builder("PinotStartGameAction").interfaces(listOf(AppStateType.set.getMetric(), Trackable.set.getMetric())
      ).build()

    fun type(): ObjectType = type
  }
}
