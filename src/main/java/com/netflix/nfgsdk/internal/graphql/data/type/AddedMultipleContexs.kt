/*
 * Holds the Apollo ObjectType for "NGPFriendship_InvitationNotFoundError"; set() returns that same
 * instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AddedMultipleContexs {
  companion object set {
    fun set(): ObjectType = type
    val type: ObjectType = ObjectType.Builder("NGPFriendship_InvitationNotFoundError").build()
  }
}
