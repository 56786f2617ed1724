/*
 * Exposes one Apollo object-type descriptor through the CompositeMetrics companion, either as a
 * field or through set().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Event {
  companion object CompositeMetrics {
    /**
     * This is only read when called, so it returns the already-initialised field below.
     */
    fun set(): ObjectType = removeFriendType
    val removeFriendType: ObjectType = ObjectType.Builder("NGPFriendship_RemoveFriendSuccess").build()
  }
}
