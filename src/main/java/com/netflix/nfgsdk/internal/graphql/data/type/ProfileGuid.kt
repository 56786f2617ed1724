/*
 * Models the schema object type "NGPStat_ArchivedStatDefinitionError" as one Apollo descriptor
 * with no interfaces, built once.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public object ProfileGuid {
  private val type: ObjectType = ObjectType.Builder("NGPStat_ArchivedStatDefinitionError").build()

  public fun objectType(): ObjectType = type

  public object Accessor {
    public fun objectType(): ObjectType = ProfileGuid.objectType()
  }

  object putMetric {
    /**
     * Returns the same instance as objectType(), read straight from the private field.
     */
    fun set(): ObjectType = ProfileGuid.type
  }
}
