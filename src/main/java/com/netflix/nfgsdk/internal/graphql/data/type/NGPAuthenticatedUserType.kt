/*
 * Builds the NGPAuthenticatedUser object type once, with Node.getMetric.set() as its interface;
 * type() returns that instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPAuthenticatedUserType {
  companion object {
    private val objectType: ObjectType = ObjectType.Builder("NGPAuthenticatedUser")
        .interfaces(listOf(Node.getMetric.set()))
        .build()

    fun type(): ObjectType = objectType
  }
}
