/*
 * Holds the Apollo ObjectType for "NGPPlayer_GuestPlayerNotFound"; putMetric() returns that same
 * instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ApiErrorMobile {
  companion object set {
    fun putMetric(): ObjectType = type
    val type: ObjectType = ObjectType.Builder("NGPPlayer_GuestPlayerNotFound").build()
  }
}
