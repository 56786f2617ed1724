/*
 * Declares the GraphQL object type NGPPlayer_ProfileIconUnavailableError, which AuthCheckFailed
 * lists as a member of its profile-icon outcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AppStateChanged {


  companion object {
    private val nGPPlayerProfileIconUnavailableError: ObjectType =
        ObjectType.Builder("NGPPlayer_ProfileIconUnavailableError")
        .build()

    fun errorType(): ObjectType = nGPPlayerProfileIconUnavailableError
  }
}
