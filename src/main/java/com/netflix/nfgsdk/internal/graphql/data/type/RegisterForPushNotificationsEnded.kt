/*
 * Models "NGPStat_StatValueNotFoundError" as one Apollo object descriptor; ProfileIdentity reaches
 * it through Accessor when building its union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public object RegisterForPushNotificationsEnded {
  private val type: ObjectType = ObjectType.Builder("NGPStat_StatValueNotFoundError").build()

  public fun objectType(): ObjectType = type

  public object Accessor {
    public fun objectType(): ObjectType = RegisterForPushNotificationsEnded.objectType()
  }

  object set {
    /**
     * A second route to that same instance, read from the private field.
     */
    fun getMetric(): ObjectType = RegisterForPushNotificationsEnded.type
  }
}
