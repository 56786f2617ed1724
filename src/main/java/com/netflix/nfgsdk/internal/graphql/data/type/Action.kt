/*
 * Holds the Apollo ObjectType for "NGPVendPlayerAuthorizationCodeSuccess"; diff() returns that
 * same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Action {
  companion object getMetric {
    fun diff(): ObjectType = type
    val type: ObjectType = ObjectType.Builder("NGPVendPlayerAuthorizationCodeSuccess").build()
  }
}
