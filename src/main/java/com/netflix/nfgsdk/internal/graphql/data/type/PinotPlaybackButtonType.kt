package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * A member of the PinotButton union, as PinotCapabilitiesByButtonInput lists it.
 */
class PinotPlaybackButtonType {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotPlaybackButton").build()
  }
}
