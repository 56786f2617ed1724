/*
 * Gives Apollo one descriptor for the schema object type "NGPLeaderboard_Entry", built once when
 * the object is first used.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public object Presented {
  private val type: ObjectType = ObjectType.Builder("NGPLeaderboard_Entry").build()

  public fun objectType(): ObjectType = type

  public object Accessor {
    public fun objectType(): ObjectType = Presented.objectType()
  }

  object getMetric {
    /**
     * Reads the private field directly, so it returns the same instance as objectType().
     */
    fun diff(): ObjectType = Presented.type
  }
}
