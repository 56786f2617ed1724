/*
 * Name-only GraphQL object type metadata; no interfaces are declared for this button type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotPrePostPlayCountdownButton {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotPrePostPlayCountdownButton").build()
  }
}
