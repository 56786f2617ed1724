/*
 * Class add exposes the Apollo object type NGPFriendship_RemoveFriendError, and getMetric()
 * returns that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class add {
	companion object diff {
		fun getMetric(): ObjectType = type
		val type: ObjectType = ObjectType.Builder("NGPFriendship_RemoveFriendError").build()
	}
}
