/*
 * Models "PinotSearchHintsSection" as an Apollo object type with two interface descriptors, one
 * from Node and one from getApplicationVersion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public object ProfilesApi {
  private val type: ObjectType = ObjectType.Builder("PinotSearchHintsSection")
      .interfaces(listOf(Node.getMetric.set(),
        getApplicationVersion.putMetric.set())).build()

  public fun objectType(): ObjectType = type

  public object Accessor {
    public fun objectType(): ObjectType = ProfilesApi.objectType()
  }

  object CompositeMetrics {
    /**
     * A nested access path that returns the identical cached descriptor, read from the private
     * field.
     */
    fun getMetric(): ObjectType = ProfilesApi.type
  }
}
