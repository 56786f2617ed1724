/*
 * Builds the Apollo ObjectType PublicIdentity once, with no interfaces; both accessors return it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object PublicIdentityType {
  private val type: ObjectType = ObjectType.Builder("PublicIdentity").build()

  fun type(): ObjectType = type

  object Accessors {
    fun type(): ObjectType = PublicIdentityType.type()
  }
}
