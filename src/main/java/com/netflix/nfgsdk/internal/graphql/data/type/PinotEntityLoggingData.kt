/*
 * Name-only GraphQL object type metadata, with no interfaces declared, held in a companion
 * property.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEntityLoggingData {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotEntityLoggingData").build()
  }
}
