/*
 * Holds the GraphQL interface PinotNestingSectionContainer, and diff() returns the same instance
 * as type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class PinotNestingSectionContainer {
	companion object set {
		val type: InterfaceType = InterfaceType.Builder("PinotNestingSectionContainer").build()
		fun diff(): InterfaceType = type
	}
}
