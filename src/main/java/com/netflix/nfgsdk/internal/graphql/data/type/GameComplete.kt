/*
 * Holds the object type PinotMessagingHawkinsButton, which GamePlayerList includes as one member
 * of the PinotButton union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GameComplete {
  companion object putMetric {
    private val hawkinsType: ObjectType = ObjectType.Builder("PinotMessagingHawkinsButton").build()

    fun getMetric(): ObjectType = hawkinsType
  }
}
