/*
 * Holds the GraphQL interface IrmaUnifiedEntityWrapper, and CompositeMetrics() returns the very
 * same instance as type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class IrmaUnifiedEntityWrapper {
	companion object set {
		val type: InterfaceType = InterfaceType.Builder("IrmaUnifiedEntityWrapper").build()
		fun CompositeMetrics(): InterfaceType = type
	}
}
