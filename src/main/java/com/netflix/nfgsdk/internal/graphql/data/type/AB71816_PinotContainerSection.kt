/*
 * Describes the GraphQL object type AB71816_PinotContainerSection to Apollo, giving its name and
 * the two interfaces it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class AB71816_PinotContainerSection {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("AB71816_PinotContainerSection")
            .interfaces(listOf(Node.getMetric.set(), ZenvaDexReadType.set.putMetric()))
            .build()
  }
}
