/*
 * Exposes the Apollo object type NGPFriendship_FriendshipAlreadyExistsError, whose GraphQL name
 * differs from the Kotlin class name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class FriendshipAlreadyExistsError {
	companion object {
		val type: ObjectType = ObjectType.Builder("NGPFriendship_FriendshipAlreadyExistsError").build()
	}
}
