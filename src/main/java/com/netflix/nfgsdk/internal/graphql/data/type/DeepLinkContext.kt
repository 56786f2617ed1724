/*
 * Declares a GraphQL object type whose only declared interface is the one held in
 * ErrorType.interfaceType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class DeepLinkContext {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotCreatorHomeSectionTreatment").
        interfaces(listOf(ErrorType.interfaceType)).build()
  }
}
