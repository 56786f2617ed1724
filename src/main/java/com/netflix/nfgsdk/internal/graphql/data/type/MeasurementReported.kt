/*
 * Holds the single ObjectType "NGPLeaderboard_EntryNotFoundError", built once from its name;
 * Accessors and diff.set() both return that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public object MeasurementReported {
  public val entryNotFoundError: ObjectType = ObjectType.Builder("NGPLeaderboard_EntryNotFoundError").build()

  public object Accessors {
    public val entryNotFoundError: ObjectType
      get() = MeasurementReported.entryNotFoundError
  }

  object diff {
    fun set(): ObjectType = MeasurementReported.entryNotFoundError
  }
}
