/*
 * Builds the Apollo object type IrmaTallPanelEntityTreatment and declares the four interface types
 * it implements, each taken from another companion object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaTallPanelEntityTreatment {
	companion object {
		val type: ObjectType = ObjectType.Builder("IrmaTallPanelEntityTreatment").interfaces(listOf(CommandValue.CompositeMetrics.diff(), IrmaUnifiedEntityWrapper.type,
	        Node.getMetric.set(), ZenvaDexWriteType.diff.putMetric())).build()
	}
}
