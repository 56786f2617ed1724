/*
 * Holds the schema object type "NGPFriendship_RejectInvitationError" as one Apollo descriptor,
 * built once and shared by every accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public object RemovedContext {
  private val type: ObjectType = ObjectType.Builder("NGPFriendship_RejectInvitationError").build()

  public fun objectType(): ObjectType = type

  public object Accessor {
    public fun objectType(): ObjectType = RemovedContext.objectType()
  }

  object putMetric {
    /**
     * The object and its method are both named putMetric, so the call is
     * RemovedContext.putMetric.putMetric().
     */
    fun putMetric(): ObjectType = RemovedContext.type
  }
}
