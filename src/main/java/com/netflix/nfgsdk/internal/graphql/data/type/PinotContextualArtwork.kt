/*
 * Keeps two schema descriptors, each built once in the companion: an ObjectType for
 * PinotContextualArtwork that implements the interface from Node.getMetric.set(), and a
 * CompiledArgumentDefinition named params. type() and params() each return their shared instance
 * unchanged.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

@Suppress("NAME_SHADOWING", "UNUSED_VARIABLE", "ClassName")
class PinotContextualArtwork {
  companion object {
    private val params: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("params").build()

    private val type: ObjectType = ObjectType.Builder("PinotContextualArtwork")
        .interfaces(listOf(Node.getMetric.set())).build()

    fun type(): ObjectType {
      return type
    }

    fun params(): CompiledArgumentDefinition {
      return params
    }
  }
}
