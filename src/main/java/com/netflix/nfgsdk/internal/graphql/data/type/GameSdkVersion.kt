/*
 * Holds the object type NGPFriendship_Friendship with no interfaces, built once and returned by
 * putMetric().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GameSdkVersion {
  companion object putMetric {
    private val sdkVersionType: ObjectType = ObjectType.Builder("NGPFriendship_Friendship").build()

    fun putMetric(): ObjectType = sdkVersionType
  }
}
