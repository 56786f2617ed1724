/*
 * GraphQL object type metadata holding the type name and one implemented interface, built when the
 * companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotContinueWatchingSectionTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotContinueWatchingSectionTreatment")
      .interfaces(listOf(ErrorType.set.putMetric()))
      .build()
  }
}
