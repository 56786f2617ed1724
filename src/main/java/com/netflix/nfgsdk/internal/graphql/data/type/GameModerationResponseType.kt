/*
 * Describes the GameModerationResponse object type, with no interfaces, as one instance returned
 * by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object GameModerationResponseType {
  private val objectType: ObjectType = ObjectType.Builder("GameModerationResponse").build()

  fun type(): ObjectType = objectType
}
