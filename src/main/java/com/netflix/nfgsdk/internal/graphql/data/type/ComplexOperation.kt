/*
 * Describes an Apollo object type with two interfaces taken from other companions, so building
 * objectValue first initializes those companions.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ComplexOperation {
  companion object Type {
      private val objectValue: ObjectType = ObjectType.Builder("NGPFriendship_ReceivedInvitation")
          .interfaces(listOf(
              WebViewGameplayEvent.getMetric.diff(),
              WebViewDebug.CompositeMetrics.set()
          ))
          .build()

    fun objectType(): ObjectType = objectValue
  }
}
