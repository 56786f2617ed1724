/*
 * Holds the single ObjectType "NGPAccessDeniedError", built once from its name; Accessors and
 * getMetric.getMetric() both return that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public object MaturityLevel {
  public val accessDeniedError: ObjectType = ObjectType.Builder("NGPAccessDeniedError").build()

  public object Accessors {
    public val accessDeniedError: ObjectType
      get() = MaturityLevel.accessDeniedError
  }

  object getMetric {
    fun getMetric(): ObjectType = MaturityLevel.accessDeniedError
  }
}
