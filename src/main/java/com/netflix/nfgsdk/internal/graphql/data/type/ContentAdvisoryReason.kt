/*
 * Holds the Apollo object type for the GraphQL type ContentAdvisoryReason, built once per class
 * load.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ContentAdvisoryReason {
	companion object {
		val type: ObjectType = ObjectType.Builder("ContentAdvisoryReason").build()
	}
}
