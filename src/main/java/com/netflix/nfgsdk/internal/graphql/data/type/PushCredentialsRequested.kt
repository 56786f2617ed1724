/*
 * Holds one Apollo descriptor for the schema object type "NGPLeaderboard_EntriesConnection",
 * without interfaces, built on first access.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public object PushCredentialsRequested {
  private val type: ObjectType = ObjectType.Builder("NGPLeaderboard_EntriesConnection").build()

  public fun objectType(): ObjectType = type

  public object Accessor {
    public fun objectType(): ObjectType = PushCredentialsRequested.objectType()
  }

  object set {
    /**
     * Returns the same instance as objectType().
     */
    fun getMetric(): ObjectType = PushCredentialsRequested.type
  }
}
