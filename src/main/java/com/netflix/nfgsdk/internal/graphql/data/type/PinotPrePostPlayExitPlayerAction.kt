/*
 * Describes the GraphQL object type PinotPrePostPlayExitPlayerAction, built once in the companion
 * object and returned by type() and reference.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotPrePostPlayExitPlayerAction(
) {
  class Reference(
  ) {
    fun type(): ObjectType = PinotPrePostPlayExitPlayerAction.type()}

  companion object {
    val reference: Reference = Reference()

    /**
     * The builder is called without interfaces(), so no interfaces are declared.
     */
    private val type: ObjectType = ObjectType.Builder("PinotPrePostPlayExitPlayerAction").build()

    fun type(): ObjectType = type
  }
}
