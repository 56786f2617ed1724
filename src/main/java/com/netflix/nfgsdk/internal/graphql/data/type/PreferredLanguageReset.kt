/*
 * Keeps two GraphQL schema descriptors in its companion, an argument definition named input and an
 * object type implementing the interface held in Node.type; getMetric returns the object type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public class PreferredLanguageReset {
  public companion object set {
    fun getMetric(): ObjectType = type
    public val argument: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder(name = "input").build()

    public val type: ObjectType = ObjectType.Builder(
        name = "NGPPlayer",
        ).interfaces(listOf(Node.type)
        ).build()
  }
}
