/*
 * Holds a friendship fragment result: a single friendship whose status is typed as addItself.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.addItself

data class FriendshipFields(
    val friendship: Friendship,
) : Fragment.Data {
  data class Friendship(
    val status: addItself
  )
}
