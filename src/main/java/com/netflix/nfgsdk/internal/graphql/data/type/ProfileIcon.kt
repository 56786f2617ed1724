/*
 * Declares the ProfileIcon object type for Apollo, together with the descriptor of a field
 * argument named size.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

/**
 * ProfileIcon model.
 */
public class ProfileIcon {
  public companion object {
    /**
     * Only the argument name is given to the builder; it sets no default value.
     */
    public val sizeArgument: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("size").build()

    /**
     * Implements one interface, the same one listed for AB71816_PinotContainerSection.
     */
    public val type: ObjectType =
        ObjectType.Builder("ProfileIcon")
            .interfaces(listOf(Node.getMetric.set()))
            .build()
  }
}
